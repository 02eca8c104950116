// Test of the stand-in for the rental backend (a server that commands the vehicles; not rebuilt here).
package io.dalnorio.rightcar.stub.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Signs up, refuses a wrong code, logs in with the printed code and reads the profile, as the app does.
 */
public class BackendStubTest {
    private static final String PHONE = "+79001234567";
    private BackendStub server;

    @Before
    public void start() {
        server = BackendStub.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void signUpAuthAndProfile() throws IOException {
        assertTrue(server.baseUrl().matches("http://127\\.0\\.0\\.1:\\d+/"));
        assertEquals(200, call("POST", "api/v2/signup", "SignupForm[username]=" + enc(PHONE), null).status);
        String code = server.lastSmsCode(PHONE);
        assertNotNull(code);

        String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);
        Answer refused = call("POST", "api/v1/auth", login(wrong), null);
        assertEquals(422, refused.status);
        assertEquals(422, refused.json.get("status").getAsInt());

        assertEquals(401, call("GET", "api/v2/profile?with=region", null, null).status);

        Answer auth = call("POST", "api/v1/auth", login(code), null);
        assertEquals(200, auth.status);
        String header = BackendStub.TOKEN_PREFIX + auth.json.get("token").getAsString();

        Answer profile = call("GET", "api/v2/profile?with=region,vehicles,services,levels", null, header);
        assertEquals(200, profile.status);
        assertEquals(PHONE, profile.json.getAsJsonObject("profile").get("username").getAsString());
        assertEquals("msk", profile.json.getAsJsonObject("region").get("code").getAsString());
        assertEquals("a used code is spent", 422, call("POST", "api/v1/auth", login(code), null).status);
    }

    private static String login(String code) {
        return "LoginForm[username]=" + enc(PHONE) + "&LoginForm[password]=" + code;
    }

    private static String enc(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private record Answer(int status, JsonObject json) { }

    private Answer call(String method, String path, String form, String authorization) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (authorization != null) connection.setRequestProperty("Authorization", authorization);
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new Answer(status, JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }
}
