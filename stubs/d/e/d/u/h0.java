// Stand-in for Firebase's RemoteMessage: its data and, unless it is data only, its notification.
package d.e.d.u;

import java.util.Map;

public class h0 {
    private final Map<String, String> data;
    private final Notification notification;

    public h0(Map<String, String> data, String title, String body) {
        this.data = data;
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    /** getData */
    public Map<String, String> t() {
        return data;
    }

    /** getNotification */
    public Notification u() {
        return notification;
    }

    public static class Notification {
        /** The title. */
        public final String a;
        /** The body. */
        public final String b;

        Notification(String title, String body) {
            a = title;
            b = body;
        }
    }
}
