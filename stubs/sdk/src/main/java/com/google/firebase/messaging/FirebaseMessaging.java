// Stand-in for com.google.firebase.messaging.FirebaseMessaging: gives a push registration token made on
// the device; no token is registered with a server (the hosted service cannot run here).
package com.google.firebase.messaging;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.FirebaseInstallations;

import java.security.SecureRandom;

/**
 * One registration token per process, made at its first request: the installation id, a colon and
 * 128 URL-safe Base64 characters from random bytes.
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** A task already completed with this process's registration token. */
    public Task<String> getToken() {
        return Tasks.forResult(getOrCreateToken());
    }

    private synchronized String getOrCreateToken() {
        if (token == null) {
            byte[] bytes = new byte[96];
            new SecureRandom().nextBytes(bytes);
            String installationId = FirebaseInstallations.getInstance().getId().getResult();
            token = installationId + ":" + Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        }
        return token;
    }
}
