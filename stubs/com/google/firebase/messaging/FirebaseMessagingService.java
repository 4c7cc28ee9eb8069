// Stand-in for the Firebase Cloud Messaging service: a plain Service that subclasses hand messages to.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called with each message that is delivered to this service. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called with each new push token of the device. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
