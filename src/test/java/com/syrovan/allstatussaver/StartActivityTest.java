/*
 * Tests StartActivity's home tiles, back handling and overflow popup. When storage is not granted,
 * a tile triggers a permission request that is observed as a started activity. The test answers
 * that request with a result for both permissions and expects the destination to open only after a
 * grant. Clicks are followed by idling the main looper so queued work completes before assertions.
 */
package com.syrovan.allstatussaver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.PopupWindow;

import ads.manager.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * These are read and write storage, in the order the request intent is expected to list them.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void freshAds() {
        // Clears the static instance so that no AdManager state carries over from an earlier test.
        AdManager.instance = null;
    }

    private StartActivity open(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        }
        return Robolectric.setupActivity(StartActivity.class);
    }

    private void click(StartActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the main-looper work the click handler queued before the test checks the
        // result.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachTileWithStorageGrantedReachesItsDestination() {
        StartActivity activity = open(true);
        // tiles and screens are parallel arrays: tile i must open screens[i].
        int[] tiles = {R.id.startLl, R.id.downloadsLl, R.id.savedLl, R.id.helpLl};
        Class<?>[] screens = {WAppActivity.class, InsActivity.class, MyAlbumActivity.class, FBHelpActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(activity, tiles[i]);
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // its own click.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        click(activity, R.id.aboutLl);
        // About shows a dialog rather than starting an activity, and its message must be
        // about_text.
        assertEquals(activity.getString(R.string.about_text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static void answer(StartActivity activity, int result) {
        // The names extra of this started intent lists the permissions being asked for.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertArrayEquals(STORAGE, request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        // The result code is RESULT_OK either way. Grant or denial is carried per permission in
        // the results array, here the same value for both.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result}));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void withStorageNotGrantedATileAsksAndOpensOnlyOnceGranted() {
        StartActivity activity = open(false);
        click(activity, R.id.startLl);
        // After a denial no screen opens and the activity stays open.
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        click(activity, R.id.startLl);
        // The grant is recorded on the application too, so the permission state agrees with the
        // reported result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        answer(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(WAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backArrowAndSystemBackFinish() {
        StartActivity activity = open(true);
        click(activity, R.id.backIv);
        assertTrue(activity.isFinishing());
        StartActivity other = open(true);
        // System back is invoked on a second activity because the first one is already finishing.
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void dotsOpenThenCloseThePopupAndItsItemsSendTheirIntents() {
        StartActivity activity = open(true);
        // The dots button toggles: the first click shows the popup and the next one dismisses it.
        click(activity, R.id.threeDotIv);
        // Later steps re-read the popupWindow field rather than this reference, so they still hold
        // if each opening builds a new window.
        PopupWindow popup = activity.popupWindow;
        assertTrue(popup.isShowing());
        click(activity, R.id.threeDotIv);
        assertFalse(popup.isShowing());

        click(activity, R.id.threeDotIv);
        activity.popupWindow.getContentView().findViewById(R.id.reportTv).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        // Report sends ACTION_SENDTO with a bare mailto: URI, and picking it closes the popup.
        assertEquals(Intent.ACTION_SENDTO, report.getAction());
        assertEquals("mailto:", report.getDataString());
        assertFalse(activity.popupWindow.isShowing());

        click(activity, R.id.threeDotIv);
        activity.popupWindow.getContentView().findViewById(R.id.rateTv).performClick();
        // Rate opens the market details URI for this package.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
