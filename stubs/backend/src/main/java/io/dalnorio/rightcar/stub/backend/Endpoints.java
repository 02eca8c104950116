// Stand-in for the rental backend (a server that commands the vehicles; not rebuilt here): its endpoints.
package io.dalnorio.rightcar.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * One method per endpoint, each reading and changing {@link State} and answering in the JSON shape
 * the app's models read. Refusals throw {@link ApiError}. The server calls them under its lock.
 */
final class Endpoints {
    private static final int CODE_TIME_RESET_SECONDS = 60;
    private static final int MAX_KICK_RENTALS = 3;

    private final State state;
    private final Supplier<String> baseUrl;

    Endpoints(State state, Supplier<String> baseUrl) {
        this.state = state;
        this.baseUrl = baseUrl;
    }

    // ---- sign-up and auth ----

    Object signup(Request request) {
        String phone = request.required("SignupForm[username]");
        if (State.phoneKey(phone).length() < 10) throw ApiError.invalid("Incorrect phone number.");
        String way = "call".equals(request.param("SignupForm[type]")) ? "Call" : "SMS";
        String code = state.newSmsCode(phone);
        System.out.println(way + " code for " + phone + ": " + code);
        return map("code_time_reset", CODE_TIME_RESET_SECONDS, "main_variant", "sms", "additional_variant", "call");
    }

    Object auth(Request request) {
        String phone = request.required("LoginForm[username]");
        String code = request.required("LoginForm[password]");
        String key = State.phoneKey(phone);
        if (!code.equals(state.pendingSmsCodes.get(key))) throw ApiError.invalid("Incorrect code.");
        state.pendingSmsCodes.remove(key);
        State.User user = state.usersByPhone.get(key);
        if (user == null) user = state.createUser(phone);
        return map("token", state.newToken(user));
    }

    Object generateNonce(Request request) {
        byte[] nonce = new byte[24];
        new SecureRandom().nextBytes(nonce);
        return map("nonce", Base64.getUrlEncoder().withoutPadding().encodeToString(nonce));
    }

    // ---- setup ----

    Object setup(Request request) {
        return state.seed.get("setup").deepCopy();
    }

    Object setupDocumentsRequired(Request request) {
        String type = request.param("type");
        return levelSetup(level(type == null ? "" : type));
    }

    Object setupObjectModelLevel(Request request) {
        return levelSetup(level(request.required("type")));
    }

    Object bookingConfig(Request request) {
        return state.seed.get("bookingConfig").deepCopy();
    }

    // ---- profile ----

    Object profile(Request request) {
        State.User user = request.user;
        String with = request.param("with");
        List<String> parts = with == null ? List.of() : Arrays.asList(with.split(","));
        JsonObject base = level("");
        Map<String, Object> profile = map(
            "username", user.phone, "email", user.email, "name", user.name, "active", true, "reasons", List.of(),
            "documents", user.documents, "documents_required", user.documentsRequired, "contract", user.contract,
            "external_id", user.id, "card", user.hasCard,
            "message_documents_send", text(base, "message_documents_send"),
            "message_registration_required", text(base, "message_registration_required"),
            "message_registration_successfull", text(base, "message_registration_successfull"));
        Map<String, Object> answer = map("profile", profile);
        if (parts.contains("region")) answer.put("region", region(user.regionId));
        if (parts.contains("vehicles")) answer.put("vehicles", state.catalogueItem("regions", user.regionId).get("vehicles"));
        if (parts.contains("levels")) {
            List<Object> levels = new ArrayList<>();
            for (JsonElement element : state.catalogue("registrationLevels")) {
                JsonObject level = element.getAsJsonObject();
                String type = text(level, "type");
                if (type.isEmpty()) continue;
                levels.add(map("type", type, "documents", user.levels.contains(type), "documents_required", false,
                    "message_documents_send", text(level, "message_documents_send"),
                    "message_registration_required", text(level, "message_registration_required"),
                    "message_registration_successfull", text(level, "message_registration_successfull")));
            }
            answer.put("levels", levels);
        }
        return answer;
    }

    Object profileDelete(Request request) {
        List<Map<String, Object>> reasons = new ArrayList<>();
        for (State.RentObject object : state.objects) {
            if (request.user.id.equals(object.ownerId)) {
                reasons.add(map("type", "rental", "message", "Finish the rent of " + object.number + " first."));
            }
        }
        if (!reasons.isEmpty()) throw new ApiError(422, "Unprocessable entity", "The profile cannot be deleted now.", reasons);
        state.deleteUser(request.user);
        return map("message", "Your profile is deleted.");
    }

    Object settings(Request request) {
        request.user.settings.putAll(request.form);
        return map("message", "Settings saved.");
    }

    Object changeEmail(Request request) {
        String email = request.required("ChangeEmailForm[email]");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.invalid("E-mail is not a valid email address.");
        request.user.email = email;
        return map("message", "E-mail changed to " + email + ".");
    }

    Object usePromoCode(Request request) {
        String code = request.required("promo_code").toUpperCase();
        JsonElement text = state.seed.getAsJsonObject("promoCodes").get(code);
        if (text == null) throw ApiError.invalid("Promo code not found.");
        if (!request.user.usedPromoCodes.add(code)) throw ApiError.invalid("Promo code is already used.");
        return map("message", text.getAsString());
    }

    Object services(Request request) {
        return map("services", map("yandex-taxi", request.user.yandexTaxi));
    }

    Object regions(Request request) {
        List<Object> regions = new ArrayList<>();
        for (JsonElement element : state.catalogue("regions")) regions.add(region(text(element.getAsJsonObject(), "id")));
        return map("regions", regions);
    }

    Object changeRegion(Request request) {
        String id = request.required("ChangeRegionForm[region_id]");
        if (state.catalogueItem("regions", id) == null) throw ApiError.invalid("Region not found.");
        request.user.regionId = id;
        return map("message", "Region changed.");
    }

    Object files(Request request) {
        return map("files", state.catalogue("files").deepCopy());
    }

    Object subscriptionsActive(Request request) {
        return list(request, new ArrayList<>());
    }

    // ---- notifications ----

    Object notifications(Request request) {
        List<Object> items = new ArrayList<>();
        for (State.Notification notification : request.user.notifications) {
            if (!notification.read) items.add(map("id", notification.id, "title", notification.title, "message", notification.message));
        }
        return list(request, items);
    }

    Object notificationRead(Request request) {
        long id = request.requiredLong("id");
        State.Notification notification = request.user.notifications.stream().filter(n -> n.id == id).findFirst()
            .orElseThrow(() -> ApiError.notFound("Notification not found."));
        notification.read = true;
        return map("success", true);
    }

    // ---- objects and the map ----

    Object objectsFree(Request request) {
        List<String> companies = csv(request.param("companies"));
        List<String> models = csv(request.param("models"));
        List<Object> answer = new ArrayList<>();
        for (State.RentObject object : state.objects) {
            if (object.ownerId != null || !State.STATUS_AVAILABLE.equals(object.status)) continue;
            if (!object.regionId.equals(request.user.regionId)) continue;
            if (!companies.isEmpty() && !companies.contains(object.companyId)) continue;
            if (!models.isEmpty() && !models.contains(object.modelId)) continue;
            answer.add(freeObject(object));
        }
        return map("objects", answer);
    }

    Object objectsMy(Request request) {
        List<Object> answer = new ArrayList<>();
        int kickRentals = 0;
        for (State.RentObject object : state.objects) {
            if (!request.user.id.equals(object.ownerId)) continue;
            answer.add(objectInfo(object, request.user));
            if (!"car".equals(text(model(object), "type"))) kickRentals++;
        }
        return map("objects", answer, "can_add_rental", map("kicksharing", kickRentals < MAX_KICK_RENTALS));
    }

    Object objectView(Request request) {
        long id = request.requiredLong("id");
        State.RentObject object = state.object(id);
        if (object == null) throw ApiError.notFound("Object not found.");
        return map("object", objectInfo(object, request.user));
    }

    Object objectFindByQr(Request request) {
        String code = request.required("code");
        State.RentObject object = state.objects.stream()
            .filter(o -> code.equalsIgnoreCase(o.qrCode) || code.equalsIgnoreCase(o.number)).findFirst()
            .orElseThrow(() -> ApiError.notFound("No vehicle has the code " + code + "."));
        if (object.ownerId != null && !object.ownerId.equals(request.user.id)) throw ApiError.invalid("The vehicle is busy.");
        return map("object", objectInfo(object, request.user));
    }

    Object companies(Request request) {
        List<Object> companies = new ArrayList<>();
        for (JsonElement element : state.catalogue("companies")) {
            JsonObject company = element.getAsJsonObject();
            List<Object> models = new ArrayList<>();
            for (JsonElement modelId : company.getAsJsonArray("models")) models.add(state.catalogueItem("models", modelId.getAsString()));
            companies.add(map("id", text(company, "id"), "name", text(company, "name"), "models", models));
        }
        return map("companies", companies);
    }

    Object geofences(Request request) {
        return map("geofences", state.catalogue("geofences"));
    }

    Object stations(Request request) {
        return map("items", state.catalogue("stations"));
    }

    // ---- support ----

    Object contacts(Request request) {
        JsonObject contacts = state.seed.getAsJsonObject("contacts").deepCopy();
        State.RentObject object = request.param("object_id") == null ? null : state.object(request.requiredLong("object_id"));
        if (object != null) {
            JsonObject company = state.catalogueItem("companies", object.companyId);
            if (company.has("contacts")) contacts = company.getAsJsonObject("contacts").deepCopy();
        }
        return contacts;
    }

    Object faq(Request request) {
        return state.seed.get("faq").deepCopy();
    }

    // ---- views of the state ----

    private Map<String, Object> freeObject(State.RentObject object) {
        JsonObject model = model(object);
        Map<String, Object> answer = map("id", String.valueOf(object.id), "lat", String.valueOf(object.lat),
            "lon", String.valueOf(object.lon), "type", text(model, "type"), "rental_flow", text(model, "rental_flow"),
            "sub_type", text(model, "sub_type"), "number", object.number, "name", text(model, "name"),
            "name_short", text(model, "name"), "img_thumb", text(model, "img"), "parameters", parameters(object));
        putEnergy(answer, object);
        return answer;
    }

    private Map<String, Object> objectInfo(State.RentObject object, State.User user) {
        JsonObject model = model(object);
        String type = text(model, "type");
        boolean own = user.id.equals(object.ownerId);
        String level = text(model, "level");
        Map<String, Object> answer = map("id", object.id, "number", object.number, "status", object.status,
            "lat", object.lat, "lon", object.lon, "type", type, "model", model, "address", object.address,
            "description", text(model, "description"), "images", model.get("images"), "parameters", parameters(object),
            "tariffs", state.seed.getAsJsonObject("tariffs").get(type),
            "lock", map("type", object.lockType),
            "needRegister", !user.documents || (!level.isEmpty() && !user.levels.contains(level)),
            "needDocuments", user.documentsRequired);
        putEnergy(answer, object);
        if (own) {
            answer.put("commands", state.seed.getAsJsonObject("commands").get(type));
            answer.put("lock_code", object.lockCode);
            answer.put("tariff", tariff(type, object.tariffId));
            answer.put("rental", map("type", text(tariff(type, object.tariffId), "type"), "currency", "RUB",
                "reserveTime", (System.currentTimeMillis() - object.statusSince) / 1000, "accepted", false));
        }
        return answer;
    }

    private void putEnergy(Map<String, Object> answer, State.RentObject object) {
        if (object.fuel != null) answer.put("fuel", object.fuel + "%");
        if (object.battery != null) {
            int km = object.battery * 40 / 100;
            int minutes = object.battery * 3;
            answer.put("battery", km + " km | " + object.battery + "% | " + minutes + " min");
            answer.put("energy", map("pretty", object.battery + "%", "percent", object.battery + "%",
                "percent_value", object.battery, "time", minutes + " min", "distance", km + " km"));
        }
    }

    private List<Object> parameters(State.RentObject object) {
        List<Object> parameters = new ArrayList<>();
        parameters.add(map("key", "number", "value", object.number, "unit", ""));
        if (object.fuel != null) parameters.add(map("key", "fuel_percent", "value", String.valueOf(object.fuel), "unit", "%", "percentValue", object.fuel));
        if (object.battery != null) {
            parameters.add(map("key", "battery_percent", "value", String.valueOf(object.battery), "unit", "%", "percentValue", object.battery));
            parameters.add(map("key", "battery_distance", "value", String.valueOf(object.battery * 40 / 100), "unit", " km"));
        }
        return parameters;
    }

    private JsonObject tariff(String type, Integer tariffId) {
        for (JsonElement tariff : state.seed.getAsJsonObject("tariffs").getAsJsonArray(type)) {
            if (tariffId != null && tariff.getAsJsonObject().get("id").getAsInt() == tariffId) return tariff.getAsJsonObject();
        }
        return new JsonObject();
    }

    private JsonObject model(State.RentObject object) {
        return state.catalogueItem("models", object.modelId);
    }

    private Map<String, Object> region(String id) {
        JsonObject region = state.catalogueItem("regions", id);
        return map("id", text(region, "id"), "title", text(region, "title"), "code", text(region, "code"),
            "lat", region.get("lat").getAsDouble(), "lon", region.get("lon").getAsDouble());
    }

    /** The registration level of that type ("" is the base registration), else 404. */
    private JsonObject level(String type) {
        for (JsonElement level : state.catalogue("registrationLevels")) {
            if (text(level.getAsJsonObject(), "type").equals(type)) return level.getAsJsonObject();
        }
        throw ApiError.notFound("Registration level " + type + " not found.");
    }

    private static Map<String, Object> levelSetup(JsonObject level) {
        return map("title", text(level, "title"), "description", text(level, "description"),
            "fields", level.get("fields"), "photos_max_size", text(level, "photos_max_size"));
    }

    /** The Yii2 list envelope: {"items": [...], "_links": {self, first, last}} (one page). */
    private Map<String, Object> list(Request request, List<Object> items) {
        Map<String, Object> link = map("href", baseUrl.get() + request.path + "?page=1");
        return map("items", items, "_links", map("self", link, "first", link, "last", link));
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static List<String> csv(String value) {
        List<String> items = new ArrayList<>();
        if (value != null) for (String item : value.split(",")) if (!item.isBlank()) items.add(item.trim());
        return items;
    }

    /** An ordered JSON object from key, value pairs; null values are left out. */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
