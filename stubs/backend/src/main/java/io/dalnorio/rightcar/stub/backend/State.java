// Stand-in for the rental backend (a server that commands the vehicles; not rebuilt here): its in-memory state.
package io.dalnorio.rightcar.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the stand-in knows: users with their tokens and pending SMS codes, the vehicles (objects)
 * with their status and owner, the bookings, each user's history, cards, wallet and subscriptions
 * (copied from the seed at sign-up), and the read-only catalogue (regions, models, companies, tariffs,
 * geofences, stations, setup, ...) read from seed.json. Handlers change it under the server's lock.
 */
final class State {
    static final String STATUS_AVAILABLE = "available";

    /** One account, created by the first successful auth of a phone. */
    static final class User {
        String id;
        String phone;
        String name;
        String email;
        String regionId;
        boolean documents;
        boolean documentsRequired;
        boolean contract;
        boolean yandexTaxi;
        final Set<String> levels = new LinkedHashSet<>();
        final Map<String, String> settings = new LinkedHashMap<>();
        final Set<String> usedPromoCodes = new LinkedHashSet<>();
        final List<Notification> notifications = new ArrayList<>();
        /** History: finished rentals (newest first), invoices by id (fines and rental invoices), bonuses. */
        final List<JsonObject> rentals = new ArrayList<>();
        final Map<Long, JsonObject> invoices = new LinkedHashMap<>();
        final JsonObject bonuses;
        final List<JsonObject> cards = new ArrayList<>();
        final JsonArray accounts;
        /** Active subscriptions by id: {id, valid_from, valid_to, title, prolongation}. */
        final Map<Long, Map<String, Object>> subscriptions = new LinkedHashMap<>();

        User(JsonObject seed) {
            for (JsonElement rental : seed.getAsJsonArray("rentals")) rentals.add(rental.getAsJsonObject().deepCopy());
            for (JsonElement invoice : seed.getAsJsonArray("invoices")) {
                invoices.put(invoice.getAsJsonObject().get("id").getAsLong(), invoice.getAsJsonObject().deepCopy());
            }
            bonuses = seed.getAsJsonObject("bonuses").deepCopy();
            accounts = seed.getAsJsonArray("walletAccounts").deepCopy();
        }
    }

    /** A server notification shown on the main screens until it is read. */
    static final class Notification {
        long id;
        String title;
        String message;
        boolean read;
    }

    /**
     * A vehicle. status is available while ownerId is null; later flows move it through reserved,
     * rate, rated, taken and park for its owner.
     */
    static final class RentObject {
        long id;
        String number;
        String modelId;
        String companyId;
        String regionId;
        String qrCode;
        String address;
        String lockType;
        String lockCode;
        double lat;
        double lon;
        Integer fuel;
        Integer battery;
        Long stationId;
        String status = STATUS_AVAILABLE;
        String ownerId;
        Integer tariffId;
        Long constructorTimeId;
        Long constructorMileageId;
        String insuranceId;
        boolean locked;
        long rentStart;
        long statusSince;
    }

    /**
     * A booking of a booking-flow object for one slot: pending until its start (or a pre-start),
     * then active with a rental moving through started (inspection), rated (act to sign) and active
     * (taken); it ends finished or cancelled. Times are epoch seconds.
     */
    static final class Booking {
        long id;
        String userId;
        long objectId;
        String slotId;
        long start;
        long stop;
        String status = "pending";
        String rentalStatus;
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject seed;
    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    final Map<String, User> usersByToken = new HashMap<>();
    final Map<String, String> pendingSmsCodes = new HashMap<>();
    final Map<String, String> lastSmsCodes = new HashMap<>();
    String lastSentSmsCode;
    final List<RentObject> objects;
    final List<Booking> bookings = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 1;
    private long nextNotificationId = 1;
    long nextId = 1000;

    State() {
        try (Reader reader = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
        objects = gson.fromJson(seed.get("objects"), new TypeToken<List<RentObject>>() { }.getType());
    }

    /** The key a phone is stored under: its digits only, so "+7 (900) 1" and "79001" match. */
    static String phoneKey(String phone) {
        return phone.replaceAll("\\D", "");
    }

    String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        pendingSmsCodes.put(phoneKey(phone), code);
        lastSmsCodes.put(phoneKey(phone), code);
        lastSentSmsCode = code;
        return code;
    }

    String newToken(User user) {
        String token = String.format("%032x", new java.math.BigInteger(128, random));
        usersByToken.put(token, user);
        return token;
    }

    User createUser(String phone) {
        User user = new User(seed);
        user.id = String.valueOf(nextUserId++);
        user.phone = phone;
        user.regionId = seed.get("defaultRegionId").getAsString();
        // a phone the seed lists as registered starts with its documents accepted
        for (JsonElement registered : seed.getAsJsonArray("registeredPhones")) {
            if (registered.getAsString().equals(phoneKey(phone))) user.documents = true;
        }
        // and holds its registration's name and one upcoming booking, near enough to its start (by this clock) to be
        // started early
        if (user.documents) {
            user.name = seed.get("registeredName").getAsString();
            JsonObject upcoming = seed.getAsJsonObject("registeredBooking");
            Booking booking = new Booking();
            booking.id = nextId++;
            booking.userId = user.id;
            booking.objectId = upcoming.get("objectId").getAsLong();
            booking.start = System.currentTimeMillis() / 1000 + upcoming.get("startsInSeconds").getAsLong();
            booking.stop = booking.start + 3600;
            bookings.add(booking);
        }
        for (JsonElement template : seed.getAsJsonArray("notifications")) {
            Notification notification = new Notification();
            notification.id = nextNotificationId++;
            notification.title = template.getAsJsonObject().get("title").getAsString();
            notification.message = template.getAsJsonObject().get("message").getAsString();
            user.notifications.add(notification);
        }
        usersByPhone.put(phoneKey(phone), user);
        return user;
    }

    void deleteUser(User user) {
        usersByPhone.values().remove(user);
        usersByToken.values().removeIf(u -> u == user);
    }

    /** The seed array named, as is (callers copy before changing). */
    JsonArray catalogue(String name) {
        return seed.getAsJsonArray(name);
    }

    /** The element of a seed array whose "id" is id, or null. */
    JsonObject catalogueItem(String name, String id) {
        for (JsonElement item : catalogue(name)) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) return item.getAsJsonObject();
        }
        return null;
    }

    RentObject object(long id) {
        return objects.stream().filter(o -> o.id == id).findFirst().orElse(null);
    }
}
