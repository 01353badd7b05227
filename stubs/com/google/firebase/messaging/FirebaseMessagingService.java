// Stand-in for FirebaseMessagingService (not served as a jar): a Service that nothing delivers
// messages to; a test hands a message to f.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import d.e.d.u.h0;

public class FirebaseMessagingService extends Service {
    /** onMessageReceived */
    public void f(h0 message) {
    }

    /** onNewToken */
    public void h(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
