/*
 * Robolectric tests for HomeActivity's section lists. startHome points the sections client either
 * at a MockWebServer or at a closed port, where the fetch fails and SectionLoader's asset sections
 * are shown. It then waits for the list to appear. The first section fills the horizontal strip
 * and the rest become sectionList rows, so the section at index i is row i - 1. HomeToolbarTest
 * also uses ads and startHome. startHome clears the AdPrefs and AdManager singletons, so ad
 * settings written before it are read by the new instances.
 */
package pro.evvevia.browser.xxucbrowser.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.manager.AdManager;
import ads.manager.AdPrefs;
import app.home.layout.SectionLoader;
import app.network.sections.SectionApiClient;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pro.evvevia.browser.xxucbrowser.R;
import pro.evvevia.browser.xxucbrowser.model.Element;
import pro.evvevia.browser.xxucbrowser.model.Section;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class HomeSectionsTest {
    /**
     * A strip section with one element, a titled grid with two elements, and a second strip
     * section. Only the last two become list rows.
     */
    static final String JSON = "[{\"sectionType\":\"STORIES\",\"elements\":[{\"name\":\"Top\"}]},"
            + "{\"sectionType\":\"DATA_CONTAINER\",\"sectionTitle\":\"News\",\"elements\":[{\"name\":\"N1\"},{\"name\":\"N2\"}]},"
            + "{\"sectionType\":\"STORIES\",\"elements\":[{\"name\":\"S1\"}]}]";

    /**
     * As a JUnit rule, the server is started before each test and shut down after it.
     */
    @Rule public MockWebServer server = new MockWebServer();

    static SharedPreferences ads() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
    }

    /** Starts home with its sections client on loopback (a closed port when url is null) and waits for the list. */
    static HomeActivity startHome(HttpUrl url) throws Exception {
        AdPrefs.instance = null;
        AdManager.instance = null;
        // Starting and then shutting down a server yields a loopback URL where nothing listens, so
        // the sections fetch fails.
        if (url == null) {
            MockWebServer closed = new MockWebServer();
            closed.start();
            url = closed.url("/");
            closed.shutdown();
        }
        // Callbacks on the main thread, as Retrofit does on a device.
        SectionApiClient.retrofit = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        // storage granted before, so home asks for nothing at its start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Polls up to 500 times 10 ms, about five seconds. Each pass idles the main looper so
        // Retrofit callbacks posted there can run. If the list never shows, the method still
        // returns and the caller's assertions fail.
        for (int i = 0; i < 500 && home.sectionList.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return home;
    }

    static int firstOfType(List<Section> sections, String type) {
        // The loop is unbounded: with no section of the type, get throws IndexOutOfBoundsException
        // and the test fails.
        for (int i = 0; ; i++) {
            if (type.equals(sections.get(i).sectionType)) return i;
        }
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.grid_title)).getText().toString();
    }

    @Test
    public void homeShowsTheAssetSectionsWhenTheFetchFails() throws Exception {
        HomeActivity home = startHome(null);
        List<Section> asset = SectionLoader.loadSections(home);
        assertEquals(View.GONE, home.placeholderLayout.getVisibility());
        assertEquals(asset.get(0).elements.size(), home.horizontalList.getChildCount());
        assertEquals(asset.size() - 1, home.sectionList.getChildCount());
        int titled = firstOfType(asset, "DATA_CONTAINER");
        View row = home.sectionList.getChildAt(titled - 1);
        assertEquals(asset.get(titled).sectionTitle, title(row));
        assertEquals(asset.get(titled).elements.size(), ((ViewGroup) row.findViewById(R.id.grid_list)).getChildCount());
        assertEquals(View.VISIBLE, row.findViewById(R.id.more_button).getVisibility());
    }

    /** The strip's elements: the asset's first section, as the fetch fails. */
    static List<Element> strip(HomeActivity home) {
        return SectionLoader.loadSections(home).get(0).elements;
    }

    /** The first strip element of the type ("other": none of the three named types). */
    static int find(HomeActivity home, String type) {
        for (int i = 0; ; i++) {
            String t = strip(home).get(i).elementType;
            // && binds tighter than ||, so "other" matches any type outside the three listed ones.
            // A null type also counts, because equals and contains both return false for it. For
            // types LINK then null, "other" gives index 1.
            if (type.equals(t) || type.equals("other") && !Arrays.asList("LINK", "VIDEO_DOWNLOADER", "PHONE_BOOSTER").contains(t)) return i;
        }
    }

    static Intent tap(HomeActivity home, int i) {
        // Clicks strip_container inside row i and idles so any start is recorded. It then takes
        // the next started intent, or null when none was started.
        home.horizontalList.getChildAt(i).findViewById(R.id.strip_container).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void aTapOnEachElementTypeOpensItsScreen() throws Exception {
        HomeActivity home = startHome(null);
        int link = find(home, "LINK");
        Intent intent = tap(home, link);
        assertEquals(webview.class.getName(), intent.getComponent().getClassName());
        assertEquals(strip(home).get(link).landingUrl, intent.getStringExtra("link"));
        intent = tap(home, find(home, "VIDEO_DOWNLOADER"));
        assertEquals("com.syrovan.allstatussaver.StartActivity", intent.getComponent().getClassName());
        // A PHONE_BOOSTER tap starts no activity, so tap returns null.
        assertNull(tap(home, find(home, "PHONE_BOOSTER")));
        int other = find(home, "other");
        intent = tap(home, other);
        assertEquals(ListingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(names(strip(home).get(other).apps), names(((Element) intent.getParcelableExtra("element")).apps));
    }

    @Test
    public void theClickGapSendsOnlyEveryGapthTapThroughTheAdPath() throws Exception {
        // Written before startHome, which clears AdPrefs, so the home started next runs with a gap
        // of 3.
        ads().edit().putLong("interstitial_common_click_gap", 3).commit();
        HomeActivity home = startHome(null);
        View item = home.horizontalList.getChildAt(find(home, "LINK"));
        StringBuilder path = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            // Clearing the callback first means a non-null callback after the click was set by
            // that click.
            AdManager.getInstance().callback = null;
            item.performClick();
            path.append(AdManager.getInstance().callback != null ? 'A' : '-');
            shadowOf(getMainLooper()).idle();
            // Every click still reaches the webview screen, whether or not it took the ad path.
            assertEquals(webview.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // With a gap of 3, the first tap and then every third tap take the ad path: taps 0 and 3
        // out of 0 to 5.
        assertEquals("A--A--", path.toString());
    }

    @Test
    public void moreOpensTheListingWithTheSectionsElements() throws Exception {
        HomeActivity home = startHome(null);
        List<Section> sections = SectionLoader.loadSections(home);
        // Dropping the strip section makes list indices match sectionList row indices.
        sections.remove(0);
        int row = firstOfType(sections, "DATA_CONTAINER");
        home.sectionList.getChildAt(row).findViewById(R.id.more_button).performClick();
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ListingActivity.class.getName(), intent.getComponent().getClassName());
        Element element = intent.getParcelableExtra("element");
        assertEquals(sections.get(row).sectionTitle, element.name);
        // The listing receives one element named after the section title, whose apps are the
        // section's elements in order.
        assertEquals(names(sections.get(row).elements), names(element.apps));
    }

    static List<String> names(List<Element> elements) {
        List<String> names = new ArrayList<>();
        for (Element e : elements) names.add(e.name);
        return names;
    }

    @Test
    public void servedSectionsAreStoredUnderResponseAndShown() throws Exception {
        server.enqueue(new MockResponse().setBody(JSON));
        HomeActivity home = startHome(server.url("/"));
        // takeRequest returns the first request the server received, the sections fetch, with its
        // path and query as sent.
        assertEquals("/sections.json?auth=YOUR_DATABASE_SECRET", server.takeRequest().getPath());
        String stored = PreferenceManager.getDefaultSharedPreferences(home).getString("response", null);
        // The raw body is stored in default preferences under response and parses back to all
        // three sections.
        assertEquals(3, SectionLoader.gson.fromJson(stored, Section[].class).length);
        assertEquals(1, home.horizontalList.getChildCount());
        // Per the JSON, the strip holds Top, the rows are News and S1, and row 0 shows the News
        // title.
        assertEquals(2, home.sectionList.getChildCount());
        assertEquals("News", title(home.sectionList.getChildAt(0)));
    }

    @Test
    public void nativeAdRowsAppearAtTheGap() throws Exception {
        // Enabled before startHome so the fresh ad settings turn native rows on.
        ads().edit().putBoolean("native_list_enable", true).commit();
        server.enqueue(new MockResponse().setBody(JSON));
        HomeActivity home = startHome(server.url("/"));
        // With News and S1 as list sections, the expected order puts an ad row before each of
        // them.
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < home.sectionList.getChildCount(); i++) {
            types.append(RecyclerView.getChildViewHolderInt(home.sectionList.getChildAt(i)).getItemViewType());
        }
        // 3: a native ad row, 2: a titled grid, 1: a strip
        assertEquals("3231", types.toString());
    }
}
