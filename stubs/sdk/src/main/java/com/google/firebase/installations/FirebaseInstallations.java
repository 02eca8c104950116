// Stand-in for com.google.firebase.installations.FirebaseInstallations: gives an installation id made
// on the device, no registration with the Firebase servers (the hosted service cannot run here).
package com.google.firebase.installations;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

/**
 * One installation id per process, made at its first request: 22 URL-safe Base64 characters from 16
 * random bytes, the first four bits being 0111 as in the service's ids.
 */
public class FirebaseInstallations {

    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    private String id;

    private FirebaseInstallations() {
    }

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    /** A task already completed with this process's installation id. */
    public Task<String> getId() {
        return Tasks.forResult(getOrCreateId());
    }

    private synchronized String getOrCreateId() {
        if (id == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            bytes[0] = (byte) (0x70 | (bytes[0] & 0x0F));
            id = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 22);
        }
        return id;
    }
}
