// Stand-in for OneSignal's SDK entry point: plain, it records nothing and sends nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum LOG_LEVEL { NONE, VERBOSE }

    public static LOG_LEVEL logCatLevel;
    public static LOG_LEVEL visualLogLevel;

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
