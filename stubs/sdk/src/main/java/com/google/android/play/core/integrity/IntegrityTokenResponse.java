// Stand-in for com.google.android.play.core.integrity.IntegrityTokenResponse: the answer of an integrity
// token request (the hosted service cannot run here).
package com.google.android.play.core.integrity;

/**
 * The token an integrity request gave.
 */
public final class IntegrityTokenResponse {

    private final String token;

    IntegrityTokenResponse(String token) {
        this.token = token;
    }

    public String token() {
        return token;
    }
}
