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
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Signs up, refuses a wrong code, logs in with the printed code and reads the profile, as the app does;
 * then the rules the requests change: the sharing rent from reserve to stop, a booking's slot, payments.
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

        String wrong = String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000);
        Answer refused = call("POST", "api/v1/auth", login(wrong), null);
        assertEquals(422, refused.status);
        assertEquals(422, refused.json.get("status").getAsInt());

        assertEquals(401, call("GET", "api/v2/profile?with=region", null, null).status);

        Answer auth = call("POST", "api/v1/auth", login(code), null);
        assertEquals(200, auth.status);
        String header = BackendStub.TOKEN_PREFIX + auth.json.get("token").getAsString();

        Answer profile = call("GET", "api/v2/profile?with=region,vehicles,services,levels", null, header);
        assertEquals(200, profile.status);
        assertEquals(State.phoneKey(PHONE), profile.json.getAsJsonObject("profile").get("username").getAsString());
        assertEquals("msk", profile.json.getAsJsonObject("region").get("code").getAsString());
        assertEquals("a used code is spent", 422, call("POST", "api/v1/auth", login(code), null).status);
    }

    @Test
    public void sharingRentFromReserveToHistory() throws IOException {
        String auth = signIn();
        String reserve = "object_id=101&tariff_id=1&rent_type=minutes&sign=1&insurance_id=&lat=&lon=";
        Answer refused = call("POST", "api/v2/objects-reserve?id=101", reserve, auth);
        assertEquals("registration first", 422, refused.status);
        assertEquals("Send your documents to start renting", refused.json.get("message").getAsString());
        assertEquals(200, multipart("api/v1/documents", auth, "RegistrationForm[name]=Ivan", "RegistrationForm[email]=i@example.com",
            "@RegistrationForm[passport]", "@RegistrationForm[license]").status);
        assertTrue(call("GET", "api/v2/profile?with=levels", null, auth).json.getAsJsonObject("profile").get("documents").getAsBoolean());

        assertEquals(200, call("POST", "api/v2/objects-reserve?id=101", reserve, auth).status);
        assertFalse(call("GET", "api/v2/objects?companies=&models=", null, auth).json.toString().contains("A101AA77"));
        assertEquals(200, call("POST", "api/v1/object-rent", "id=101&object_id=101", auth).status);
        assertEquals("one photo of two", 422, multipart("api/v1/object-rate", auth, "RateForm[object_id]=101", "@p1").status);
        assertEquals(200, multipart("api/v1/object-rate", auth, "RateForm[object_id]=101", "@p1", "@p2").status);
        assertEquals(200, call("POST", "api/v1/object-taken", "id=101", auth).status);
        assertEquals(200, call("POST", "api/v1/object-command", "id=101&object_id=101&command=park", auth).status);
        JsonObject mine = call("GET", "api/v3/objects/my", null, auth).json.getAsJsonArray("objects").get(0).getAsJsonObject();
        assertEquals("park", mine.get("status").getAsString());
        assertEquals(200, call("POST", "api/v1/object-rent-stop-validate", "id=101", auth).status);
        Answer summary = call("POST", "api/v1/object-rent-stop", "id=101&object_id=101&confirm=0", auth);
        assertEquals(200, summary.status);
        assertTrue(summary.json.has("amount"));
        assertTrue(call("GET", "api/v2/objects?companies=&models=", null, auth).json.toString().contains("A101AA77"));
        // the seed's two past rentals and the one just stopped
        assertEquals(3, call("GET", "api/v3/rentals-archive?page=1&per-page=20&expand=object", null, auth).json.getAsJsonArray("items").size());
    }

    @Test
    public void bookingTakesItsSlotAndPaymentsAnswerUnpaid() throws IOException {
        String auth = signIn();
        multipart("api/v1/documents", auth, "RegistrationForm[name]=Ivan", "RegistrationForm[email]=i@example.com",
            "@RegistrationForm[passport]", "@RegistrationForm[license]");
        String date = "date=" + LocalDate.now(ZoneId.of("Europe/Moscow")).plusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        JsonObject slot = call("POST", "api/v3/bookings/search-slots", date + "&region_id=1&object_id=301", auth).json
            .getAsJsonArray("slots").get(0).getAsJsonObject();
        String create = date + "&region_id=1&object_id=301&interval_id=" + slot.get("interval_id").getAsString()
            + "&slot_id=" + slot.get("id").getAsString();
        assertEquals(200, call("POST", "api/v3/bookings/create", create, auth).status);
        assertEquals("the slot is taken", 422, call("POST", "api/v3/bookings/create", create, auth).status);
        JsonObject near = call("GET", "api/v3/bookings?status=pending,active&limit=3&sort=time_start,-id", null, auth).json;
        assertEquals("pending", near.getAsJsonArray("items").get(0).getAsJsonObject().get("status").getAsString());

        assertEquals(402, call("POST", "api/v3/profile/subscriptions-buy?id=1", "", auth).status);
        assertTrue("unpaid: the bank's 3-D Secure page", call("POST", "api/v2/account-packet-buy?id=1&autopaydebtors=false", "", auth)
            .json.get("url").getAsString().startsWith(server.baseUrl() + "bank/3ds"));
        BackendStub.paymentsSucceed = true;
        try {
            assertEquals(200, call("POST", "api/v1/add-bank-card", "pageContentType=html", auth).status);
        } finally {
            BackendStub.paymentsSucceed = false;
        }
        assertEquals(1, call("GET", "api/v1/bank-cards", null, auth).json.getAsJsonArray("items").size());
    }

    private String signIn() throws IOException {
        call("POST", "api/v2/signup", "SignupForm[username]=" + enc(PHONE), null);
        return BackendStub.TOKEN_PREFIX + call("POST", "api/v1/auth", login(server.lastSmsCode(PHONE)), null).json.get("token").getAsString();
    }

    /** A multipart POST: "name=value" text parts, "@name" file parts. */
    private Answer multipart(String path, String authorization, String... parts) throws IOException {
        StringBuilder body = new StringBuilder();
        for (String part : parts) {
            boolean file = part.startsWith("@");
            String name = file ? part.substring(1) : part.substring(0, part.indexOf('='));
            body.append("--b\r\nContent-Disposition: form-data; name=\"").append(name).append(file ? "\"; filename=\"p.jpg\"" : "\"")
                .append("\r\n\r\n").append(file ? "jpeg" : part.substring(part.indexOf('=') + 1)).append("\r\n");
        }
        return call("POST", path, body + "--b--\r\n", authorization, "multipart/form-data; boundary=b");
    }

    private static String login(String code) {
        return "LoginForm[username]=" + enc(PHONE) + "&LoginForm[password]=" + code;
    }

    private static String enc(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private record Answer(int status, JsonObject json) { }

    private Answer call(String method, String path, String form, String authorization) throws IOException {
        return call(method, path, form, authorization, "application/x-www-form-urlencoded");
    }

    private Answer call(String method, String path, String form, String authorization, String type) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (authorization != null) connection.setRequestProperty("Authorization", authorization);
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", type);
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
