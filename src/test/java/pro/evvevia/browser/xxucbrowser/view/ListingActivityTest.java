/*
 * Builds a listing screen from a parcelled folder of four apps and checks its grid layout, a tap
 * on one app, and the back press. Both ad singletons are cleared first, so state left by an
 * earlier test cannot decide the back path. The main looper is idled after setup and after back,
 * so posted work has run before each check.
 */
package pro.evvevia.browser.xxucbrowser.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

import ads.manager.AdManager;
import ads.manager.AdPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pro.evvevia.browser.xxucbrowser.R;
import pro.evvevia.browser.xxucbrowser.model.Element;

@RunWith(RobolectricTestRunner.class)
public class ListingActivityTest {

    @Test
    public void listingShowsTheAppsInThreeColumnsTapsOpenTheLinkAndBackGoesThroughTheAdPath() {
        AdPrefs.instance = null;
        AdManager.instance = null;
        Element folder = new Element();
        folder.name = "Games";
        folder.apps = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Element app = new Element();
            app.name = "App" + i;
            app.landingUrl = "https://app" + i + ".example/";
            folder.apps.add(app);
        }
        // The cast chooses putExtra's Parcelable overload, so the folder travels parcelled under
        // "element".
        Intent start = new Intent(Intent.ACTION_MAIN).putExtra("element", (Parcelable) folder);
        ListingActivity listing = Robolectric.buildActivity(ListingActivity.class, start).setup().get();
        shadowOf(getMainLooper()).idle();

        assertEquals(4, listing.appsList.getChildCount());
        View first = listing.appsList.getChildAt(0);
        // Three columns: children 0, 1 and 2 share the first row, so 0 and 2 have the same top.
        // Child 3 wraps to a lower second row.
        assertEquals(first.getTop(), listing.appsList.getChildAt(2).getTop());
        assertTrue(listing.appsList.getChildAt(3).getTop() > first.getTop());

        listing.appsList.getChildAt(1).findViewById(R.id.element_container).performClick();
        Intent link = shadowOf(listing).getNextStartedActivity();
        assertEquals(webview.class.getName(), link.getComponent().getClassName());
        assertEquals("https://app1.example/", link.getStringExtra("link"));

        // Cleared so that the non-null check below proves the back press set a new callback.
        AdManager.getInstance().callback = null;
        listing.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertNotNull(AdManager.getInstance().callback);
        // Back both hands a callback to the ad manager and finishes the listing.
        assertTrue(listing.isFinishing());
    }
}
