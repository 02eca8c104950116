// Stand-in for com.google.android.gms.safetynet.SafetyNetApi: holds the reCAPTCHA response type
// (the hosted service cannot run here).
package com.google.android.gms.safetynet;

/**
 * Result types of the SafetyNet checks.
 */
public interface SafetyNetApi {

    /** The answer of a passed reCAPTCHA check: the token the server verifies. */
    class RecaptchaTokenResponse {

        private final String tokenResult;

        public RecaptchaTokenResponse(String tokenResult) {
            this.tokenResult = tokenResult;
        }

        public String getTokenResult() {
            return tokenResult;
        }
    }
}
