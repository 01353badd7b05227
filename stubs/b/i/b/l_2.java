// Stand-in for androidx.core's NotificationCompat.Builder under its short name, on Notification.Builder.
package b.i.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class l_2 {

    /** Holds the small icon and the flags. */
    public final Notification v = new Notification();
    /** The content intent. */
    public PendingIntent g;
    private final Notification.Builder builder;

    public l_2(Context context, String channelId) {
        builder = new Notification.Builder(context, channelId);
    }

    /** Sets the title. */
    public void d(CharSequence title) {
        builder.setContentTitle(title);
    }

    /** Sets the text. */
    public void c(CharSequence text) {
        builder.setContentText(text);
    }

    /** Sets or clears a flag such as Notification.FLAG_AUTO_CANCEL. */
    public void setFlag(int flag, boolean on) {
        v.flags = on ? v.flags | flag : v.flags & ~flag;
    }

    /** Builds the notification. */
    public Notification a() {
        Notification notification = builder.setSmallIcon(v.icon).setContentIntent(g).build();
        notification.flags |= v.flags;
        return notification;
    }
}
