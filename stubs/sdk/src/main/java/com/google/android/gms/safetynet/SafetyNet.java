// Stand-in for com.google.android.gms.safetynet.SafetyNet: hands out the reCAPTCHA client below
// (the hosted service cannot run here).
package com.google.android.gms.safetynet;

import android.app.Activity;

/**
 * Entry point of the reCAPTCHA check; see {@link SafetyNetClient}.
 */
public final class SafetyNet {

    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }
}
