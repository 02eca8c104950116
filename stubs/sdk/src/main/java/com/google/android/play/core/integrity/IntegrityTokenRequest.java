// Stand-in for com.google.android.play.core.integrity.IntegrityTokenRequest: the request of an integrity
// token (the hosted service cannot run here).
package com.google.android.play.core.integrity;

/**
 * An integrity token request: the nonce the token is bound to.
 */
public final class IntegrityTokenRequest {

    private final String nonce;

    private IntegrityTokenRequest(String nonce) {
        this.nonce = nonce;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String nonce() {
        return nonce;
    }

    /** Builds a request; the nonce is the only part. */
    public static final class Builder {

        private String nonce;

        private Builder() {
        }

        public Builder setNonce(String nonce) {
            this.nonce = nonce;
            return this;
        }

        public IntegrityTokenRequest build() {
            return new IntegrityTokenRequest(nonce);
        }
    }
}
