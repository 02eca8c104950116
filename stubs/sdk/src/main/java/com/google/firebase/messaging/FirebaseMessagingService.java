// Stand-in for com.google.firebase.messaging.FirebaseMessagingService: the messaging host (here the start console
// or a test) hands each message it receives to onMessageReceived; the hosted service cannot run here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's messaging services extend this; {@link #onMessageReceived} gets each message.
 */
public abstract class FirebaseMessagingService extends Service {

    /** Called with each message the host delivers. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
