// Stand-in for com.google.android.gms.safetynet.SafetyNetClient: the reCAPTCHA check answers at once with
// a token made on the device, with no dialog and no verification (the hosted service cannot run here).
package com.google.android.gms.safetynet;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

/**
 * Runs reCAPTCHA checks. Each check gives a new token: 96 URL-safe Base64
 * characters from random bytes.
 */
public class SafetyNetClient {

    SafetyNetClient() {
    }

    /** A task already completed with a new response token for the site key. */
    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        byte[] bytes = new byte[72];
        new SecureRandom().nextBytes(bytes);
        String token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return Tasks.forResult(new SafetyNetApi.RecaptchaTokenResponse(token));
    }
}
