// Stand-in for com.google.android.play.core.integrity.IntegrityManager: the token is made on the device
// and carries the request in plain (unsigned, unencrypted) form (the hosted service cannot run here).
package com.google.android.play.core.integrity;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Answers integrity token requests for one app. The token is the URL-safe Base64 form of a JSON object
 * with the request's nonce, the app's package name and the time it was made (timestampMillis), so a
 * server can check that it belongs to the nonce it gave.
 */
public class IntegrityManager {

    private final String packageName;

    IntegrityManager(String packageName) {
        this.packageName = packageName;
    }

    /** A task already completed with the token for the request's nonce. */
    public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("nonce", request.nonce());
            payload.put("packageName", packageName);
            payload.put("timestampMillis", System.currentTimeMillis());
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
        byte[] bytes = payload.toString().getBytes(StandardCharsets.UTF_8);
        String token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return Tasks.forResult(new IntegrityTokenResponse(token));
    }
}
