/*
 * Robolectric tests for NotificationService. Each test hands a fresh service an h0, built from a
 * data map, a title and a body, through f. It then inspects the posted notification and the
 * activity its content intent would open. The cases are a url entry, no url entry, and a data-only
 * message with no title or body.
 */
package pro.evvevia.browser.xxucbrowser.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import d.e.d.u.h0;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPendingIntent;

import pro.evvevia.browser.xxucbrowser.view.SplashActivity;
import pro.evvevia.browser.xxucbrowser.view.webview;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    private static Notification post(Map<String, String> data, String title, String body) {
        // A new service is set up for every call, while the notification manager read next belongs
        // to the application.
        Robolectric.setupService(NotificationService.class).f(new h0(data, title, body));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The tests expect the service to post with id 0 and no tag.
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void messageWithUrlPostsNotificationThatOpensTheLinkScreen() {
        Map<String, String> data = new HashMap<>();
        data.put("url", "https://news.test/a");
        Notification notification = post(data, "Title", "Body");

        assertEquals("Default", notification.getChannelId());
        assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", notification.extras.getString(Notification.EXTRA_TEXT));
        ShadowPendingIntent pending = shadowOf(notification.contentIntent);
        assertTrue(pending.isActivity());
        // targetSdk 34 requires an explicit mutability flag
        assertTrue(pending.isImmutable());
        // The saved intent is the one the pending intent would start, so its component and extras
        // can be checked.
        Intent intent = pending.getSavedIntent();
        assertEquals(webview.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://news.test/a", intent.getStringExtra("link"));
    }

    @Test
    public void messageWithoutUrlOpensSplash() {
        // An empty map has no url entry, so the splash screen is expected instead of the link
        // screen.
        Intent intent = shadowOf(post(new HashMap<>(), "Title", "Body").contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessageIsShownWithItsMessageText() {
        Map<String, String> data = new HashMap<>();
        data.put("message", "Data text");
        // With a null title and body, the message entry must become the notification text.
        assertEquals("Data text", post(data, null, null).extras.getString(Notification.EXTRA_TEXT));
    }
}
