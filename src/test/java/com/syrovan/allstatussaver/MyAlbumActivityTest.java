/*
 * Exercises MyAlbumActivity's four pages, each bound to a fixed folder: one under the external
 * storage root and three under the public Downloads folder, in the order of the expected arrays.
 * Files are created with chosen modification times so that ordering can be checked. Pages are
 * found through their pager tags. The tests cover listing order and empty views, opening
 * PreviewActivity at the tapped item, sharing through a content URI, deleting through a media
 * store request answered by FakeMediaStore, and tab icons. File helpers and the STORAGE
 * permissions come from WAppActivityTest.
 */
package com.syrovan.allstatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syrovan.allstatussaver.model.DataModel;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyAlbumActivityTest {
    /**
     * The public Downloads folder holds the folders of pages 1 to 3. Page 0's folder sits at the
     * storage root.
     */
    final File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    /**
     * Storage is granted before creation, and the main looper is idled so work posted during setup
     * has run before the test inspects views.
     */
    MyAlbumActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WAppActivityTest.STORAGE);
        MyAlbumActivity activity = Robolectric.setupActivity(MyAlbumActivity.class);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static View page(MyAlbumActivity activity, int position) {
        // Looks up the page fragment by the tag android:switcher:<pager id>:<position> and returns
        // its root view. If no page exists at that position, findFragmentByTag gives null and
        // getView throws NullPointerException.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + activity.viewPager.getId() + ":" + position).getView();
    }

    static RecyclerView list(MyAlbumActivity activity, int position) {
        // Each page's list is the media_list view inside its root.
        return page(activity, position).findViewById(R.id.media_list);
    }

    @Test
    public void eachTabListsItsOwnFolderAndAnEmptyOneShowsTheEmptyView() throws Exception {
        // Page order is fixed: page 0 reads the storage-root folder, and pages 1 to 3 read the
        // Downloads folders in the order written here.
        WAppActivityTest.file(new File(Environment.getExternalStorageDirectory(), "AllStatusSaver"), "saved.jpg", 1_000_000L);
        WAppActivityTest.file(new File(downloads, "AllInstaSaver"), "insta.mp4", 1_000_000L);
        // The third folder exists but stays empty, so page 2 must list nothing and show its empty
        // view.
        new File(downloads, "All tiktok saver").mkdirs();
        WAppActivityTest.file(new File(downloads, "All FB Videos"), "fb.mp4", 1_000_000L);
        MyAlbumActivity activity = start();
        String[] expected = {"saved.jpg", "insta.mp4", null, "fb.mp4"};
        for (int i = 0; i < 4; i++) {
            RecyclerView list = list(activity, i);
            // getChildCount counts attached item views, which equals the item count here because a
            // single file per folder fits on screen.
            assertEquals(expected[i] == null ? 0 : 1, list.getChildCount());
            assertEquals(expected[i] == null ? View.VISIBLE : View.GONE, page(activity, i).findViewById(R.id.empty_view).getVisibility());
        }
    }

    @Test
    public void eachTabListsNewestFirstAndAFailedListingShowsTheEmptyView() throws Exception {
        File[] dirs = {new File(Environment.getExternalStorageDirectory(), "AllStatusSaver"), new File(downloads, "AllInstaSaver"),
                new File(downloads, "All tiktok saver"), new File(downloads, "All FB Videos")};
        for (File dir : dirs) {
            // The files are written out of order, so only sorting by time yields new, mid, old
            // (3,000,000 > 2,000,000 > 1,000,000).
            WAppActivityTest.file(dir, "old.jpg", 1_000_000L);
            WAppActivityTest.file(dir, "new.jpg", 3_000_000L);
            WAppActivityTest.file(dir, "mid.jpg", 2_000_000L);
        }
        MyAlbumActivity activity = start();
        for (int i = 0; i < 4; i++) {
            Object page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + activity.viewPager.getId() + ":" + i);
            // items and displayFiles are reached by reflection because the page is held only as an
            // Object. getField and getMethod find public members only, so both must stay public.
            List<DataModel> items = (List<DataModel>) page.getClass().getField("items").get(page);
            assertEquals(List.of("new.jpg", "mid.jpg", "old.jpg"), WAppActivityTest.names(items));
            // Clearing first means the empty view can only come from the failed listing, not from
            // leftover items.
            items.clear();
            // unlisted returns a File for the same folder whose listFiles gives null, as a failed
            // listing would.
            page.getClass().getMethod("displayFiles", File.class, RecyclerView.class).invoke(page, WAppActivityTest.unlisted(dirs[i]), list(activity, i));
            assertEquals(View.VISIBLE, page(activity, i).findViewById(R.id.empty_view).getVisibility());
        }
    }

    @Test
    public void aTapOpensThePreviewAtThatItemAndItPages() throws Exception {
        File dir = new File(downloads, "AllInstaSaver");
        WAppActivityTest.file(dir, "one.jpg", 2_000_000L);
        WAppActivityTest.file(dir, "two.jpg", 1_000_000L);
        MyAlbumActivity activity = start();
        // Item 1 is two.jpg, because one.jpg is newer (2,000,000 against 1,000,000) and sorts
        // first.
        list(activity, 1).getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped index travels in the position extra.
        assertEquals(1, intent.getIntExtra("position", -1));
        // The preview is built from the captured intent, so it only sees what that intent carries.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        assertEquals("two.jpg", ((TextView) preview.findViewById(R.id.preview_name)).getText().toString());
        // preview_prev steps from position 1 to 0, which shows one.jpg.
        preview.findViewById(R.id.preview_prev).performClick();
        assertEquals("one.jpg", ((TextView) preview.findViewById(R.id.preview_name)).getText().toString());
    }

    @Test
    public void shareSendsAReadableContentUriOfTheFile() throws Exception {
        WAppActivityTest.file(new File(downloads, "All FB Videos"), "fb.mp4", 1_000_000L);
        MyAlbumActivity activity = start();
        // Page 3 is the fourth folder, whose only child is fb.mp4.
        list(activity, 3).getChildAt(0).findViewById(R.id.item_share).performClick();
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser intent does.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The read-grant flag is what lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // Reading through the resolver shows that the URI maps back to the file, whose bytes are
        // its own name as WAppActivityTest.file writes them.
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertEquals("fb.mp4", new String(in.readAllBytes()));
        }
    }

    /** The media store: no row for any file, inserts get id 7, a delete request is recorded. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Holds the extras of the last call. The field is static so the test can read what the
         * activity sent after the provider was created by the framework.
         */
        static Bundle request;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 7); }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            request = extras;
            Bundle result = new Bundle();
            // FLAG_IMMUTABLE is set because newer platform levels reject PendingIntents that have
            // no mutability flag.
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method),
                    PendingIntent.FLAG_IMMUTABLE));
            return result;
        }
    }

    @Test
    public void deleteAsksTheMediaStoreOnYesAndKeepsTheFileOnNo() throws Exception {
        // Registers FakeMediaStore under the authority media, so media store URIs resolve to it.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        File file = WAppActivityTest.file(new File(Environment.getExternalStorageDirectory(), "AllStatusSaver"), "saved.jpg", 1_000_000L);
        MyAlbumActivity activity = start();
        View delete = list(activity, 0).getChildAt(0).findViewById(R.id.item_delete);
        delete.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Choosing No keeps the file on disk and starts no IntentSender request.
        assertTrue(file.exists());
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        // Clicking the same view again opens a new dialog, which getLatestDialog then returns.
        delete.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs any work queued by the positive button before the request is checked.
        ShadowLooper.idleMainLooper();
        // The delete prompt is expected under request code 3.
        assertEquals(3, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // clip_data lists the URIs named in the delete request. Its first item is the inserted
        // row's URI with id 7.
        ClipData uris = FakeMediaStore.request.getParcelable("clip_data");
        assertEquals(Uri.parse("content://media/external/images/media/7"), uris.getItemAt(0).getUri());
    }

    @Test
    public void selectingATabSwapsTheIcons() {
        MyAlbumActivity activity = start();
        TabLayout tabs = activity.tabLayout;
        // Page 0 starts with the active photo icon.
        assertEquals(R.drawable.ic_photo_active, WAppActivityTest.icon(tabs.g(0)));
        // Selecting page 2 must give only that tab an active icon and move the pager there, while
        // the other tabs show their plain icons.
        tabs.g(2).view.performClick();
        int[] expected = {R.drawable.ic_photo, R.drawable.ic_video, R.drawable.ic_whatsapp_active, R.drawable.ic_dwn};
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i], WAppActivityTest.icon(tabs.g(i)));
        }
        assertEquals(2, activity.viewPager.getCurrentItem());
    }
}
