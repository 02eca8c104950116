// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics: non-fatal reports go to the log with
// the user id they belong to; nothing is uploaded (the hosted service cannot run here).
package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Keeps the user id that later reports are tagged with, and writes each recorded exception to the log.
 */
public class FirebaseCrashlytics {

    private static final String TAG = "CrashlyticsStandIn";

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
    }

    public void recordException(Throwable throwable) {
        String user;
        synchronized (this) {
            user = userId;
        }
        Log.w(TAG, "non-fatal, user id " + user, throwable);
    }
}
