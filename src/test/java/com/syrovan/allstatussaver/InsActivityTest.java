/*
 * Drives InsActivity's save button with storage permission either granted or denied. With
 * permission, blank input and a rejected link each give a toast. A post-style link served by a
 * local MockWebServer instead leads to a DownloadManager request for the page's og:image URL under
 * Downloads/AllInstaSaver. Without permission, the tests cover the direct request, the rationale
 * dialog that requests only after its positive button, and a denial that triggers no new request.
 */
package com.syrovan.allstatussaver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;
import android.widget.EditText;

import java.io.File;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InsActivityTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Permission state is set on the application before the activity is created, so both setup and
     * later clicks see it.
     */
    private InsActivity open(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        }
        return Robolectric.setupActivity(InsActivity.class);
    }

    private void save(InsActivity activity, String link) {
        ((EditText) activity.findViewById(R.id.url_txt)).setText(link);
        activity.findViewById(R.id.save_insta_btn).performClick();
    }

    @Test
    public void emptyFieldAndBadLinkEachToast() {
        InsActivity activity = open(true);
        // Input made only of whitespace is expected to get the same toast as no input.
        save(activity, "  ");
        assertEquals("Please paste url and download!!!!", ShadowToast.getTextOfLatestToast());
        // A stories link is rejected, while the /p/ links used in the other tests get past this
        // check.
        save(activity, "https://www.instagram.com/stories/someone/1/");
        assertEquals("Url not exists!!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodLinkDownloadsThePostsMediaIntoDownloadsAllInstaSaver() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        String photo = server.url("/m/photo.jpg").toString();
        // This is the only response: a page whose og:image meta tag points back at the same
        // server.
        server.enqueue(new MockResponse().setBody("<html><head><meta property=\"og:image\" content=\"" + photo + "\"></head></html>"));
        InsActivity activity = open(true);
        // The post-style path lets a local URL be accepted, as the download that follows shows.
        save(activity, server.url("/instagram.com/p/abc/").toString());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // The request appears asynchronously, so the loop polls up to 100 times at 50 ms, about 5
        // seconds, until the first one shows up.
        for (int i = 0; i < 100 && downloads.getRequestCount() == 0; i++) {
            Thread.sleep(50);
        }
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(photo, shadowOf(request).getUri().toString());
        String path = new File(shadowOf(request).getDestination().getPath()).getPath();
        // The destination file name is the prefix Browser Home- followed by the image URL's last
        // segment, photo.jpg.
        assertTrue(path, path.endsWith("/Download/AllInstaSaver/Browser Home-photo.jpg"));
        // The folder must exist on disk after the request, not only appear in the destination
        // path.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "AllInstaSaver").isDirectory());
        // Idling runs the main-looper work queued by the save path, after which the toast is
        // expected.
        ShadowLooper.idleMainLooper();
        assertEquals("Download started", ShadowToast.getTextOfLatestToast());
        server.shutdown();
    }

    @Test
    public void withoutStorageAccessItAsksForItWithADialogWhenARationaleIsDue() {
        InsActivity activity = open(false);
        // With no rationale due, the first attempt requests the permission straight away.
        save(activity, "https://www.instagram.com/p/abc/");
        assertArrayEquals(new String[]{STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Once a rationale is due, a fresh activity must show a dialog instead of requesting at
        // once.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        InsActivity second = open(false);
        save(second, "https://www.instagram.com/p/abc/");
        assertNull(shadowOf(second).getLastRequestedPermission());
        // Only the dialog's positive button leads to the request, which carries the activity's
        // storageRequestCode.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(second.storageRequestCode, shadowOf(second).getLastRequestedPermission().requestCode);
    }

    @Test
    public void aDenialForGoodIsNotAskedAgain() {
        InsActivity activity = open(false);
        save(activity, "https://www.instagram.com/p/abc/");
        Object request = shadowOf(activity).getLastRequestedPermission();
        // A result of -1 is PackageManager.PERMISSION_DENIED. With no rationale due, the same
        // request object must remain the last one, so no new request was made.
        activity.onRequestPermissionsResult(activity.storageRequestCode, new String[]{STORAGE}, new int[]{-1});
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
    }
}
