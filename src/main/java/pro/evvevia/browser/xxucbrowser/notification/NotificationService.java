/*
 * Turns each incoming message into a posted notification that opens a chosen screen. If the
 * message has a "url" entry, webview opens with that link under the "link" extra; otherwise
 * SplashActivity opens. Title and text come from the message's notification part when there is
 * one. Every notification goes to the "Default" channel with id 0, so a new one replaces any that
 * is still showing.
 */
package pro.evvevia.browser.xxucbrowser.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import b.i.b.l_2;

import com.google.firebase.messaging.FirebaseMessagingService;

import d.e.d.u.h0;

import pro.evvevia.browser.xxucbrowser.R;
import pro.evvevia.browser.xxucbrowser.view.SplashActivity;
import pro.evvevia.browser.xxucbrowser.view.webview;

public class NotificationService extends FirebaseMessagingService {

    @Override
    @SuppressLint("WrongConstant")
    public void f(h0 remoteMessage) {
        Log.d("msg", "onMessageReceived: " + remoteMessage.t().get("message"));
        Intent intent;
        // Check if message contains a data payload.
        if (remoteMessage.t() != null && remoteMessage.t().get("url") != null) {
            intent = new Intent(this, webview.class);
            intent.putExtra("link", (String) remoteMessage.t().get("url"));

        } else {
            intent = new Intent(this, SplashActivity.class);
        }
        // CLEAR_TOP closes activities above an existing instance of the target, so that instance
        // comes to the front instead of a copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        l_2 notificationBuilder = new l_2(this, "Default");
        // The launcher mipmap serves as the notification icon.
        notificationBuilder.v.icon = R.mipmap.ic_launcher;
        // A data-only message has no notification part; its "message" entry is then the text.
        if (remoteMessage.u() != null) {
            notificationBuilder.d(remoteMessage.u().a);
            notificationBuilder.c(remoteMessage.u().b);
        } else {
            notificationBuilder.c(remoteMessage.t().get("message"));
        }
        // With auto-cancel set, the notification is removed once the user taps it.
        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        // Request code 0 and FLAG_ONE_SHOT: the pending intent can be used only once, and each new
        // message reuses the same request code. Targeting API 31+ requires FLAG_IMMUTABLE or FLAG_MUTABLE.
        notificationBuilder.g =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Must match the channel id given to the builder above; creating a channel that
            // already exists does not add a second one.
            String channelId = "Default";
            NotificationChannel channel = new NotificationChannel(channelId, "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(0, notificationBuilder.a());
    }

    @Override
    public void h(String token) {
    }
}
