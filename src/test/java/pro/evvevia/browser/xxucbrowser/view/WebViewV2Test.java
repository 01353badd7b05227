/*
 * Drives the WebViewV2 browser screen and the webview link screen under Robolectric's shadow
 * WebView. The shadow records loaded URLs and a history that the tests push by hand, since no page
 * really loads. Each test builds a fresh activity and acts through its public views, or calls the
 * WebViewClient and WebChromeClient callbacks directly. It then checks the recorded URL, view
 * visibility, started intents, toast text or finishing state.
 */
package pro.evvevia.browser.xxucbrowser.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewV2Test {

    private static WebViewV2 open(String searchText) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewV2.class);
        // Without the extra, the screen is expected to load the home page, as the first test
        // checks.
        if (searchText != null) intent.putExtra("searchText", searchText);
        return Robolectric.buildActivity(WebViewV2.class, intent).setup().get();
    }

    private static String loaded(WebView webView) {
        // The URL given to the latest loadUrl, as the shadow records it.
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void opensTheSearchForItsExtraOrTheHomePage() {
        // Spaces become %20 and & becomes %26, so "cats & dogs" gives q=cats%20%26%20dogs.
        assertEquals("https://www.google.com/search?q=cats%20%26%20dogs", loaded(open("cats & dogs").webView));
        assertEquals("https://www.google.com/", loaded(open(null).webView));
    }

    @Test
    public void searchInTheFieldLoadsAnAddressOrASearch() {
        WebViewV2 activity = open(null);
        activity.urlField.setText("www.example.com/a");
        // Plays the keyboard's search key, which reaches the field's editor action listener.
        activity.urlField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://www.example.com/a", loaded(activity.webView));
        activity.urlField.setText("http://www.example.com/b");
        activity.urlField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("http://www.example.com/b", loaded(activity.webView));
        activity.urlField.setText("weather today");
        activity.urlField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://www.google.com/search?q=weather%20today", loaded(activity.webView));
    }

    @Test
    public void backForwardAndHomeButtonsMoveThroughHistoryAndBackWithoutHistoryCloses() {
        WebViewV2 activity = open("cats");
        ShadowWebView web = shadowOf(activity.webView);
        // After both pushes the current entry is b, so back moves to a and forward returns to b.
        web.pushEntryToHistory("https://a.test/");
        web.pushEntryToHistory("https://b.test/");
        activity.backButton.performClick();
        assertEquals("https://a.test/", activity.webView.getUrl());
        activity.forwardButton.performClick();
        assertEquals("https://b.test/", activity.webView.getUrl());
        // After Home, the next back is still expected to go from b to a.
        activity.homeButton.performClick();
        assertEquals("https://www.google.com/", loaded(activity.webView));

        activity.onBackPressed();
        assertEquals("https://a.test/", activity.webView.getUrl());
        assertTrue(!activity.isFinishing());
        // Now on a, with no earlier entry, back has no history left and closes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startedPageFillsTheFieldAndShowsTheBarFinishedHidesIt() {
        WebViewV2 activity = open(null);
        activity.urlField.setText("typed");
        // The callback is called directly because the shadow loads nothing. The typed text must be
        // replaced by the URL of the started page.
        shadowOf(activity.webView).getWebViewClient().onPageStarted(activity.webView, "https://c.test/", null);
        assertEquals("https://c.test/", activity.urlField.getText().toString());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, "https://c.test/");
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void micResultLoadsTheFirstMatchAndNoRecognizerShowsTheToast() {
        WebViewV2 activity = open(null);
        activity.findViewById(2131230999).performClick();
        // Idled so that a start posted from the click is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent speech = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("news today", "new stay")));
        // Only the first match, "news today", is expected to load; "new stay" is ignored.
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, result);
        assertEquals("https://www.google.com/search?q=news%20today", loaded(activity.webView));

        // From here, started intents must resolve to a registered activity. The speech intent
        // finds no recognizer, so the screen should show its toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(2131230999).performClick();
        assertEquals(activity.getString(2131755180), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click guard reset
    }

    @Test
    public void saverButtonOpensStartActivityAndNavIconClosesTheScreen() {
        WebViewV2 activity = open(null);
        activity.menuButton.performClick();
        // Only the component's class name is checked. Nothing needs to resolve the intent, since
        // activity checking is off in this test.
        assertEquals("com.syrovan.allstatussaver.StartActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(2131230871).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkScreenLoadsItsLinkHidesItsBarAt100AndGoesBackBeforeClosing() {
        // The link screen is a separate class that reads its URL from the "link" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), webview.class).putExtra("link", "https://d.test/");
        webview activity = Robolectric.buildActivity(webview.class, intent).setup().get();
        assertEquals("https://d.test/", loaded(activity.webView));
        // Progress below 100 keeps the bar visible; 100 hides it.
        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 60);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // With two entries and e current, the first back goes to d. The second back has no earlier
        // entry and closes the screen.
        shadowOf(activity.webView).pushEntryToHistory("https://d.test/");
        shadowOf(activity.webView).pushEntryToHistory("https://e.test/");
        activity.onBackPressed();
        assertEquals("https://d.test/", activity.webView.getUrl());
        assertTrue(!activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
