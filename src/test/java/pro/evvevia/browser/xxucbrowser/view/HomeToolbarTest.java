/*
 * Robolectric tests for HomeActivity's toolbar, drawer and exit dialog, each run on a home from
 * HomeSectionsTest.startHome with a failing fetch. Clicks go to the views, queued main-thread work
 * is run, and the next started activity is checked. An AdManager callback that is set after a
 * click shows that the click took the ad path.
 */
package pro.evvevia.browser.xxucbrowser.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static pro.evvevia.browser.xxucbrowser.view.HomeSectionsTest.ads;
import static pro.evvevia.browser.xxucbrowser.view.HomeSectionsTest.startHome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;

import ads.manager.AdManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import pro.evvevia.browser.xxucbrowser.R;

@RunWith(RobolectricTestRunner.class)
public class HomeToolbarTest {

    static String next(Activity activity) {
        shadowOf(getMainLooper()).idle();
        // Each call consumes the recorded start. If no activity was started, this throws
        // NullPointerException and fails the test.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachToolbarActionReachesItsScreenWithItsExtras() throws Exception {
        HomeActivity home = startHome(null);
        home.titleText.performClick();
        assertEquals(WebViewV2.class.getName(), next(home));
        // Cleared so that a callback found after the left icon's click was set by that click.
        AdManager.getInstance().callback = null;
        home.leftIcon.performClick();
        assertNotNull(AdManager.getInstance().callback);
        assertEquals(WebViewV2.class.getName(), next(home));

        home.rightIcon.performClick();
        // The right icon starts speech recognition for a result rather than with a plain start.
        ShadowActivity.IntentForResult voice = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.intent.getAction());
        // Delivers RESULT_OK with two spoken results. The first one, red fox, is expected as the
        // search text.
        shadowOf(home).receiveResult(voice.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("red fox", "red box"))));
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewV2.class.getName(), search.getComponent().getClassName());
        assertEquals("red fox", search.getStringExtra("searchText"));
    }

    static boolean open(DrawerLayout drawer) {
        // Finds the drawer docked at the start edge and reports whether it is open.
        return drawer.isDrawerOpen(drawer.findDrawerWithGravity(Gravity.START));
    }

    @Test
    public void homeButtonOpensAndClosesTheDrawer() throws Exception {
        HomeActivity home = startHome(null);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        MenuItem homeItem = new RoboMenuItem(android.R.id.home);
        // The home item is handled, so true is returned, and it opens the drawer. A second
        // selection closes it.
        assertTrue(home.onOptionsItemSelected(homeItem));
        assertTrue(open(drawer));
        home.onOptionsItemSelected(homeItem);
        assertFalse(open(drawer));
    }

    @Test
    public void eachDrawerItemReachesItsScreenAndClosesTheDrawer() throws Exception {
        HomeActivity home = startHome(null);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        int[] items = {R.id.nav_browser, R.id.nav_status_saver};
        String[] screens = {WebViewV2.class.getName(), "com.syrovan.allstatussaver.StartActivity"};
        for (int i = 0; i < 2; i++) {
            // Opened through the home item on each pass, because the previous item click closed
            // it.
            home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(open(drawer));
            home.findViewById(R.id.nav_view).findViewById(items[i]).performClick();
            assertEquals(screens[i], next(home));
            assertFalse(open(drawer));
        }
    }

    @Test
    public void backShowsTheExitDialogCancelOnlyClosesItExitFinishes() throws Exception {
        HomeActivity home = startHome(null);
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With interstitial_enable_back_press unset, back shows the dialog and takes no ad path.
        assertNull(AdManager.getInstance().callback);
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // Turned on while the activity runs, and the next back press is expected to take the ad
        // path.
        ads().edit().putBoolean("interstitial_enable_back_press", true).commit();
        home.onBackPressed();
        assertNotNull(AdManager.getInstance().callback);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.app2Image).performClick();
        // The app2Image click must start an intent whose data is this URL.
        assertEquals("http://quiz.example/", shadowOf(home).getNextStartedActivity().getDataString());
        // Exit ends the process after finishing; the exit is stopped here so the test can look.
        System.setSecurityManager(new SecurityManager() {
            // Allowing every permission check lets this manager be installed and later removed
            // with setSecurityManager(null).
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // System.exit calls checkExit, and the thrown exception carries the status and
                // stops the exit.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.findViewById(R.id.exitBtn).performClick();
            // Reached only if the click never called System.exit.
            fail("no exit");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        // Finishing was requested before the exit was attempted.
        assertTrue(home.isFinishing());
    }
}
