/*
 * Tests WAppActivity's status page, which lists a fixed folder under external storage, along with
 * the storage-permission flow run by PermissionFragment. Files are created with chosen
 * modification times to check newest-first ordering and the exclusion of .nomedia, and unlisted
 * yields a folder whose listing fails. The page is reached through its pager tag, and its public
 * items, emptyView and recyclerView are inspected. The static helpers and STORAGE are also used by
 * MyAlbumActivityTest.
 */
package com.syrovan.allstatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.permission.helper.PermissionFragment;
import app.statuses.WhatsAppStatusFragment;
import com.google.android.material.tabs.TabLayout;
import com.syrovan.allstatussaver.model.DataModel;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WAppActivityTest {
    /**
     * Write comes before read, the order the permission request is expected to carry.
     */
    static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * This is the folder the status page lists, under the external storage root.
     */
    final File statuses = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");

    static File file(File dir, String name, long time) throws Exception {
        // Missing parent folders are created first. The content is the name's bytes, so the share
        // test can check what it reads.
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), name.getBytes());
        // The time is in milliseconds since the epoch, and the listings order files by these
        // values.
        file.setLastModified(time);
        return file;
    }

    /** The folder as a File whose listing fails, as an unreadable folder's does. */
    static File unlisted(File dir) {
        // The folder is made on disk; only listFiles differs from a plain File for the same path.
        dir.mkdirs();
        return new File(dir.getPath()) {
            @Override
            public File[] listFiles() {
                return null;
            }
        };
    }

    /**
     * Nothing is granted here. Tests that need storage grant it before calling, and the permission
     * tests rely on it being absent.
     */
    WAppActivity start() {
        WAppActivity activity = Robolectric.setupActivity(WAppActivity.class);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static WhatsAppStatusFragment statusPage(WAppActivity activity) {
        // Page 0 is found by the pager tag format android:switcher:<pager id>:<position>.
        return (WhatsAppStatusFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + activity.viewPager.getId() + ":0");
    }

    static List<String> names(List<DataModel> items) {
        List<String> names = new ArrayList<>();
        for (DataModel item : items) {
            // Only the last path segment is kept, so comparisons do not depend on the storage
            // root.
            names.add(new File(item.getFilepath()).getName());
        }
        return names;
    }

    static int icon(TabLayout.g_2 tab) {
        // Returns the resource id the tab_icon drawable was created from, so icons compare as
        // resource ids.
        return shadowOf(((ImageView) tab.e.findViewById(R.id.tab_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void statusFolderListsItsFilesNewestFirstWithoutNomedia() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        file(statuses, "old.jpg", 1_000_000L);
        file(statuses, "new.jpg", 3_000_000L);
        file(statuses, "mid.mp4", 2_000_000L);
        // .nomedia has the newest time and would come first if listed, so the expected list shows
        // it is skipped.
        file(statuses, ".nomedia", 4_000_000L);
        assertEquals(List.of("new.jpg", "mid.mp4", "old.jpg"), names(statusPage(start()).items));
    }

    @Test
    public void aFolderWithOnlyNomediaShowsTheEmptyView() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        file(statuses, ".nomedia", 1_000_000L);
        // With .nomedia the only file and filtered out, the list is empty and the empty view
        // shows.
        assertEquals(View.VISIBLE, statusPage(start()).emptyView.getVisibility());
    }

    @Test
    public void aFolderWhoseListingFailsShowsTheEmptyView() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        file(statuses, "a.jpg", 1_000_000L);
        WhatsAppStatusFragment page = statusPage(start());
        // Clearing first means the empty view can only come from the failed listing.
        page.items.clear();
        page.displayFiles(unlisted(statuses), page.recyclerView);
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        // No rows remain after the listing returns null.
        assertEquals(0, page.recyclerView.getChildCount());
    }

    @Test
    public void saveCopiesIntoTheAppFolderOrToastsTheFailure() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        file(statuses, "a.jpg", 2_000_000L);
        // b.jpg is older, so it sits at position 1 below a.jpg.
        File gone = file(statuses, "b.jpg", 1_000_000L);
        RecyclerView list = statusPage(start()).recyclerView;
        list.getChildAt(0).findViewById(R.id.item_save).performClick();
        // The copy lands in AllStatusSaver at the storage root, the folder MyAlbumActivity's first
        // page lists.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "AllStatusSaver/a.jpg").isFile());
        assertEquals("Saved successfully!", ShadowToast.getTextOfLatestToast());
        // Deleting the source after it was listed makes the next save fail, which must end in the
        // failure toast.
        gone.delete();
        list.getChildAt(1).findViewById(R.id.item_save).performClick();
        assertEquals("Sorry we can't move file.try with other file.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectingATabSwapsTheIconsAndTheFirstTabReloads() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        file(statuses, "a.jpg", 1_000_000L);
        WAppActivity activity = start();
        TabLayout tabs = activity.tabLayout;
        // Tab 0 starts active (white) and tab 1 inactive (gray).
        assertEquals(R.drawable.vidwhite, icon(tabs.g(0)));
        assertEquals(R.drawable.picgray, icon(tabs.g(1)));
        tabs.g(1).view.performClick();
        assertEquals(R.drawable.vidgray, icon(tabs.g(0)));
        assertEquals(R.drawable.picwhite, icon(tabs.g(1)));
        // This file is added while tab 1 is selected, so it only appears if reselecting tab 0
        // lists the folder again.
        file(statuses, "b.jpg", 2_000_000L);
        tabs.g(0).view.performClick();
        assertEquals(R.drawable.vidwhite, icon(tabs.g(0)));
        // b.jpg has the newer time, so it comes first.
        assertEquals(List.of("b.jpg", "a.jpg"), names(statusPage(activity).items));
    }

    static PermissionFragment permissionFragment(WAppActivity activity) {
        // The permission fragment is a platform fragment in getFragmentManager, tagged permission.
        return (PermissionFragment) activity.getFragmentManager().findFragmentByTag("permission");
    }

    static List<String> requested(WAppActivity activity) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        // The request is observed as a started activity whose names extra lists the permissions
        // asked for.
        return List.of(request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
    }

    static void rationale(boolean due) {
        // Sets the same rationale flag for both permissions.
        for (String permission : STORAGE) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, due);
        }
    }

    @Test
    public void deniedAsksThenClosesWithAToast() {
        WAppActivity activity = start();
        // With nothing granted and no rationale due, setup requests both permissions at once.
        assertEquals(List.of(STORAGE), requested(activity));
        rationale(true);
        // 20 is the request code the fragment is answered with. Both results are -1
        // (PERMISSION_DENIED) while a rationale is due.
        permissionFragment(activity).onRequestPermissionsResult(20, STORAGE, new int[]{-1, -1});
        assertEquals("Permissions Denied.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rationaleDialogAcceptAsksAgainAndDeclineCloses() {
        rationale(true);
        WAppActivity activity = start();
        // With a rationale due before start, setup shows a dialog, and the same dialog object is
        // used for both buttons.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(STORAGE), requested(activity));
        // The decline button of that same dialog closes the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedForGoodOffersTheAppSettings() {
        WAppActivity activity = start();
        requested(activity);
        // A denial with no rationale due is followed by a dialog whose positive button is pressed
        // next.
        permissionFragment(activity).onRequestPermissionsResult(20, STORAGE, new int[]{-1, -1});
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The positive button opens this package's details page in system settings.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
    }
}
