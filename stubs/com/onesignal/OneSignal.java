// Stand-in for OneSignal's SDK entry point: plain, it records nothing and sends nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum LOG_LEVEL { NONE, VERBOSE }

    /** The log level and the visual log level. */
    public static LOG_LEVEL g_4;
    public static LOG_LEVEL f;

    /** Initialises with the app's context. */
    public static void z(Context context) {
    }

    /** Sets the app id. */
    public static void O(String appId) {
    }
}
