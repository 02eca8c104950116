// Stand-in for the rental backend (a server that commands the vehicles; not rebuilt here): its endpoints.
package io.dalnorio.rightcar.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * One method per endpoint, each reading and changing {@link State} and answering in the JSON shape
 * the app's models read. Refusals throw {@link ApiError}. The server calls them under its lock.
 */
final class Endpoints {
    /** The link the bank's pages return to; the app closes the page on its host "payments". */
    static final String BANK_RETURN_URL = "rightcar://payments";
    private static final int CODE_TIME_RESET_SECONDS = 60;
    private static final int MAX_KICK_RENTALS = 3;
    private static final long DAY = 86400;
    private static final ZoneId ZONE = ZoneId.of("Europe/Moscow");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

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

    /** The seed's setup; its registration fields are the base registration level's. */
    Object setup(Request request) {
        JsonObject setup = state.seed.getAsJsonObject("setup").deepCopy();
        setup.getAsJsonObject("registration").add("fields", level("").get("fields"));
        return setup;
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
            "username", State.phoneKey(user.phone), "email", user.email, "name", user.name, "active", true, "reasons", List.of(),
            "documents", user.documents, "documents_required", user.documentsRequired, "contract", user.contract,
            "external_id", user.id, "card", !user.cards.isEmpty(),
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
        for (JsonObject invoice : request.user.invoices.values()) {
            if (invoice.get("paid").getAsBoolean()) continue;
            JsonObject amount = invoice.getAsJsonObject("amount");
            reasons.add(map("type", "debt", "message", "Pay " + text(amount, "value") + " " + text(amount, "currency")
                + " for \"" + text(invoice, "label") + "\" first."));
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
        return list(request, new ArrayList<>(request.user.subscriptions.values()));
    }

    Object subscriptionsForBuy(Request request) {
        List<Object> items = new ArrayList<>();
        long now = now();
        for (JsonElement element : state.catalogue("subscriptions")) {
            JsonObject subscription = element.getAsJsonObject();
            if (request.user.subscriptions.containsKey(subscription.get("id").getAsLong())) continue;
            items.add(map("id", subscription.get("id").getAsLong(), "title", text(subscription, "title"),
                "description", text(subscription, "description"), "amount", subscription.get("amount"),
                "valid_from", iso(now), "valid_to", iso(now + subscription.get("days").getAsLong() * DAY)));
        }
        return list(request, items);
    }

    Object subscriptionBuy(Request request) {
        JsonObject subscription = state.catalogueItem("subscriptions", request.required("id"));
        if (subscription == null) throw ApiError.notFound("Subscription not found.");
        if (request.user.subscriptions.containsKey(subscription.get("id").getAsLong())) throw ApiError.invalid("The subscription is already active.");
        requirePayment();
        long now = now();
        String validTo = iso(now + subscription.get("days").getAsLong() * DAY);
        request.user.subscriptions.put(subscription.get("id").getAsLong(), map("id", subscription.get("id").getAsLong(),
            "title", text(subscription, "title"), "valid_from", iso(now), "valid_to", validTo, "prolongation", true));
        return map("success", true, "message", text(subscription, "title") + " is active till " + validTo.substring(0, 10) + ".");
    }

    Object subscriptionProlongationCancel(Request request) {
        return prolongation(request, false);
    }

    Object subscriptionProlongationActive(Request request) {
        return prolongation(request, true);
    }

    private Object prolongation(Request request, boolean on) {
        Map<String, Object> subscription = request.user.subscriptions.get(request.requiredLong("id"));
        if (subscription == null) throw ApiError.notFound("Subscription not found.");
        subscription.put("prolongation", on);
        return map("success", true, "message", on ? "The subscription will be prolonged." : "The subscription will not be prolonged.");
    }

    Object bonusBalance(Request request) {
        return map("balance", request.user.bonuses.get("balance"));
    }

    // ---- registration documents ----

    /** All four document routes: the level is the type query ("" the base registration). */
    Object documents(Request request) {
        String type = request.param("type") == null ? "" : request.param("type");
        JsonObject level = level(type);
        for (JsonElement element : level.getAsJsonArray("fields")) {
            JsonObject field = element.getAsJsonObject();
            if (!field.has("required") || !field.get("required").getAsBoolean()) continue;
            String name = text(field, "field_name");
            boolean given = "photo".equals(text(field, "input_type")) ? request.files.contains(name)
                : request.form.get(name) != null && !request.form.get(name).isBlank();
            if (!given) throw ApiError.invalid(text(field, "label") + " cannot be blank.");
        }
        State.User user = request.user;
        if (type.isEmpty()) {
            user.documents = true;
            user.name = request.form.getOrDefault("RegistrationForm[name]", user.name);
            user.email = request.form.getOrDefault("RegistrationForm[email]", user.email);
        } else {
            user.levels.add(type);
        }
        if (request.path.endsWith("documents-required")) user.documentsRequired = false;
        return map("message", text(level, "message_registration_successfull"), "sign_contract", false);
    }

    // ---- notifications ----

    Object pushNotifications(Request request) {
        boolean promo = "promo".equals(request.param("type"));
        List<Object> items = new ArrayList<>();
        for (JsonElement push : state.catalogue("pushNotifications")) {
            if (!promo || push.getAsJsonObject().has("promo")) items.add(push);
        }
        return page(request, items);
    }

    Object pushNotificationView(Request request) {
        JsonObject push = state.catalogueItem("pushNotifications", request.required("id"));
        if (push == null) throw ApiError.notFound("Notification not found.");
        return push;
    }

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
            if (!object.regionId.equals(request.user.regionId) || !"sharing".equals(text(model(object), "rental_flow"))) continue;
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

    // ---- the sharing rent: reserve, inspection, commands, stop ----

    Object reserve(Request request) {
        State.RentObject object = state.object(request.requiredLong("object_id"));
        if (object == null) throw ApiError.notFound("Object not found.");
        JsonObject model = model(object);
        String type = text(model, "type");
        State.User user = request.user;
        if (object.ownerId != null || !State.STATUS_AVAILABLE.equals(object.status) || !"sharing".equals(text(model, "rental_flow"))) {
            throw ApiError.invalid("The vehicle is already taken.");
        }
        if (!user.documents) throw ApiError.invalid(text(level(""), "message_registration_required"));
        String level = text(model, "level");
        if (!level.isEmpty() && !user.levels.contains(level)) throw ApiError.invalid(text(level(level), "message_registration_required"));
        long rented = state.objects.stream().filter(o -> user.id.equals(o.ownerId) && type.equals(text(model(o), "type"))).count();
        if ("car".equals(type) && rented > 0) throw ApiError.invalid("Finish the rent of your car first.");
        if (rented >= MAX_KICK_RENTALS) throw ApiError.invalid("No more than " + MAX_KICK_RENTALS + " scooters at once.");
        int tariffId = (int) request.requiredLong("tariff_id");
        JsonObject tariff = tariff(type, tariffId);
        if (tariff.size() == 0) throw ApiError.invalid("Tariff not found.");
        if ("constructor".equals(text(tariff, "type"))) {
            object.constructorTimeId = request.requiredLong("time_id");
            object.constructorMileageId = request.requiredLong("mileage_id");
        }
        String insurance = request.param("insurance_id");
        object.insuranceId = insurance == null || insurance.isBlank() ? null : insurance;
        object.ownerId = user.id;
        object.tariffId = tariffId;
        object.rentStart = 0;
        setStatus(object, "reserved");
        return map();
    }

    Object reserveCancel(Request request) {
        State.RentObject object = own(request, "object_id", "reserved");
        Map<String, Object> summary = summary(object, 0);
        free(object);
        return summary;
    }

    Object inspect(Request request) {
        setStatus(own(request, "object_id", "reserved"), "rate");
        return map("message", "Inspect the vehicle and take the photos.");
    }

    Object rate(Request request) {
        State.RentObject object = own(request, "RateForm[object_id]", "reserved", "rate");
        requirePhotos(request, requiredPhotos(state.seed.getAsJsonObject("setup").getAsJsonObject("rentals_rate")));
        setStatus(object, "rated");
        return act(object);
    }

    Object signActQuick(Request request) {
        State.RentObject object = own(request, "id", "reserved");
        setStatus(object, "rated");
        return act(object);
    }

    Object taken(Request request) {
        take(own(request, "id", "rated"));
        return map("message", "The rent has started.");
    }

    Object takenQuick(Request request) {
        take(own(request, "id", "reserved", "rated"));
        return map("message", "The rent has started.");
    }

    Object receipt(Request request) {
        return act(own(request, "object_id"));
    }

    Object command(Request request) {
        State.RentObject object = own(request, "object_id");
        String command = request.required("command");
        boolean known = false;
        for (JsonElement element : state.seed.getAsJsonObject("commands").getAsJsonArray(text(model(object), "type"))) {
            known |= command.equals(text(element.getAsJsonObject(), "command"));
        }
        if (!known) throw ApiError.invalid("Unknown command " + command + ".");
        boolean started = "taken".equals(object.status) || "park".equals(object.status);
        if (!started && !"light".equals(command) && !"activate".equals(command)) throw ApiError.invalid("The rent has not started yet.");
        switch (command) {
            case "park" -> { setStatus(object, "park"); object.locked = true; }
            case "close" -> object.locked = true;
            case "activate" -> { if (!started) take(object); object.locked = false; }
            case "light" -> { }
            default -> { if ("park".equals(object.status)) setStatus(object, "taken"); object.locked = false; }
        }
        return map("message", "Command " + command + " sent.");
    }

    Object stopValidate(Request request) {
        own(request, "id", "taken", "park");
        return map("message", "The rent can be finished here.");
    }

    Object feedback(Request request) {
        own(request, "object_id");
        requirePhotos(request, requiredPhotos(state.seed.getAsJsonObject("setup").getAsJsonObject("rentals_feedback")));
        return map("message", "Thank you for the feedback.");
    }

    /** Ends the rent in any of its statuses: the rent summary, a history entry, the vehicle free again. */
    Object stop(Request request) {
        State.RentObject object = own(request, "object_id");
        long minutes = object.rentStart == 0 ? 0 : (now() - object.rentStart + 59) / 60;
        Map<String, Object> summary = summary(object, amount(object, minutes));
        State.User user = request.user;
        boolean paid = summary.get("debtor") == null;
        JsonObject invoice = state.gson.toJsonTree(map("id", state.nextId++, "kind", "rental", "date", iso(now()),
            "amount", summary.get("amount"), "paid", paid, "inner", true, "label", "Rent of " + object.number)).getAsJsonObject();
        user.invoices.put(invoice.get("id").getAsLong(), invoice);
        JsonObject rental = state.gson.toJsonTree(map("id", state.nextId++, "time_start", iso(object.rentStart == 0 ? object.statusSince : object.rentStart),
            "time_stop", iso(now()), "amount", summary.get("amount"), "paid", paid, "objectId", object.id, "duration", summary.get("duration"),
            "invoices", List.of(invoice.get("id")), "has_insurance", object.insuranceId != null, "insuranceId", object.insuranceId,
            "track", List.of(List.of(object.lat, object.lon), List.of(object.lat + 0.002, object.lon + 0.003)))).getAsJsonObject();
        user.rentals.add(0, rental);
        free(object);
        return summary;
    }

    Object payDebtor(Request request) {
        own(request, "id");
        requirePayment();
        request.user.invoices.values().forEach(invoice -> invoice.addProperty("paid", true));
        return map("message", "The debt is paid.");
    }

    Object tariffConstructor(Request request) {
        State.RentObject object = state.object(request.requiredLong("id"));
        if (object == null) throw ApiError.notFound("Object not found.");
        JsonObject constructor = state.seed.getAsJsonObject("constructor");
        Long timeId = request.param("time_id") == null ? null : request.requiredLong("time_id");
        Long mileageId = request.param("mileage_id") == null ? null : request.requiredLong("mileage_id");
        List<Object> times = variants(constructor, "times", timeId);
        List<Object> mileages = variants(constructor, "mileages", mileageId);
        double price = constructorPrice(timeId, mileageId);
        return map("times", times, "mileages", mileages, "amount", money(price),
            "overrun_amount", money(Double.parseDouble(text(constructor, "overrun"))), "free_reserve", constructor.get("free_reserve"));
    }

    Object directions(Request request) {
        double[] from = point(request.param("origin"));
        double[] to = point(request.param("destination"));
        // Google's Directions service reports a bad or missing origin or destination through its
        // own status field, but this stub sends only an empty routes list, with no status field.
        if (from == null || to == null) return map("routes", List.of());
        // Google's Directions service plans a route along roads, with legs, steps and a status
        // field. This stub ignores every query parameter except origin and destination. It answers
        // with one route that holds only an overview polyline drawn straight between the two
        // points.
        return map("routes", List.of(map("overview_polyline", map("points", polyline(from, to)))));
    }

    Object stationObjects(Request request) {
        long id = request.requiredLong("id");
        List<Object> items = new ArrayList<>();
        for (State.RentObject object : state.objects) {
            if (object.stationId == null || object.stationId != id || object.ownerId != null) continue;
            Map<String, Object> item = freeObject(object);
            item.put("model", model(object));
            items.add(item);
        }
        return map("items", items);
    }

    Object photos(Request request) {
        String kind = request.path.contains("geofences") ? "geofences" : request.path.contains("stations") ? "stations" : "addresses";
        JsonElement items = state.seed.getAsJsonObject("photos").getAsJsonObject(kind).get(request.required("id"));
        return map("items", items == null ? List.of() : items);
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

    /** The stations list (also the stations an object may be returned to). */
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

    // ---- payments: cards, wallet (unpaid unless BackendStub.paymentsSucceed) ----

    Object bankCards(Request request) {
        return map("items", request.user.cards);
    }

    /** The bank's page where the card is entered; the bank binds it only when payments succeed. */
    Object bankCardAdd(Request request) {
        List<JsonObject> cards = request.user.cards;
        long id = state.nextId++;
        if (BackendStub.paymentsSucceed) {
            cards.add(state.gson.toJsonTree(map("id", String.valueOf(id), "name", "VISA **** " + (4000 + id % 1000),
                "valid_until", "12/30", "is_main", cards.isEmpty())).getAsJsonObject());
        }
        return map("url", baseUrl.get() + "bank/card?id=" + id);
    }

    Object bankCardDelete(Request request) {
        JsonObject card = card(request);
        request.user.cards.remove(card);
        if (card.get("is_main").getAsBoolean() && !request.user.cards.isEmpty()) request.user.cards.get(0).addProperty("is_main", true);
        return map("message", "The card is deleted.");
    }

    Object bankCardMain(Request request) {
        JsonObject main = card(request);
        request.user.cards.forEach(card -> card.addProperty("is_main", card == main));
        return map("message", "The card is the main one now.");
    }

    Object walletAccounts(Request request) {
        return map("items", request.user.accounts);
    }

    Object walletPackets(Request request) {
        return map("items", state.catalogue("walletPackets"));
    }

    Object walletPacketBuy(Request request) {
        JsonObject packet = state.catalogueItem("walletPackets", request.required("id"));
        if (packet == null) throw ApiError.notFound("Packet not found.");
        // unpaid: the bank asks for its 3-D Secure confirmation, which leaves the packet unpaid
        if (!BackendStub.paymentsSucceed) return map("url", baseUrl.get() + "bank/3ds?id=" + text(packet, "id"));
        JsonObject account = request.user.accounts.get(0).getAsJsonObject();
        account.addProperty("balance", String.valueOf(account.get("balance").getAsLong() + packet.get("amount").getAsLong()));
        return map();
    }

    Object walletRefundText(Request request) {
        JsonObject account = account(request);
        return map("text", "The balance of " + text(account, "balance") + " RUB goes back to your main bank card.");
    }

    Object walletRefund(Request request) {
        JsonObject account = account(request);
        requirePayment();
        account.addProperty("balance", "0");
        return map("message", "The refund is on its way to your bank card.");
    }

    private JsonObject account(Request request) {
        String id = request.required("id");
        for (JsonElement account : request.user.accounts) {
            if (text(account.getAsJsonObject(), "id").equals(id)) return account.getAsJsonObject();
        }
        throw ApiError.notFound("Account not found.");
    }

    Object invoicePay(Request request) {
        JsonObject invoice = request.user.invoices.get(request.requiredLong("id"));
        if (invoice == null) throw ApiError.notFound("Invoice not found.");
        requirePayment();
        invoice.addProperty("paid", true);
        return map("message", "The invoice is paid.");
    }

    // ---- history: rentals, invoices, fines, bonuses ----

    Object rentals(Request request) {
        List<Object> items = new ArrayList<>();
        for (JsonObject rental : request.user.rentals) items.add(rentalItem(rental));
        return page(request, items);
    }

    Object rentalView(Request request) {
        JsonObject rental = rental(request);
        Map<String, Object> item = rentalItem(rental);
        List<Object> invoices = new ArrayList<>();
        for (JsonElement id : rental.getAsJsonArray("invoices")) invoices.add(request.user.invoices.get(id.getAsLong()));
        item.put("invoices", invoices);
        item.put("has_insurance", rental.get("has_insurance"));
        item.put("statistic", map("duration", text(rental, "duration"), "time_stop", text(rental, "time_stop")));
        return item;
    }

    Object rentalObject(Request request) {
        return rentalItem(rental(request)).get("object");
    }

    Object rentalInsurance(Request request) {
        JsonObject rental = rental(request);
        if (!rental.get("has_insurance").getAsBoolean()) throw ApiError.notFound("The rental had no insurance.");
        for (JsonElement insurance : state.seed.getAsJsonObject("insurances").getAsJsonArray("scooter")) {
            if (text(insurance.getAsJsonObject(), "id").equals(text(rental, "insuranceId"))) return insurance;
        }
        throw ApiError.notFound("Insurance not found.");
    }

    Object rentalTracks(Request request) {
        return map("tracks", List.of(map("polyline", rental(request).get("track"))));
    }

    Object invoiceView(Request request) {
        JsonObject invoice = request.user.invoices.get(request.requiredLong("id"));
        if (invoice == null) throw ApiError.notFound("Invoice not found.");
        return invoice;
    }

    Object fines(Request request) {
        List<Object> items = new ArrayList<>();
        for (JsonObject invoice : request.user.invoices.values()) if ("fine".equals(text(invoice, "kind"))) items.add(invoice);
        return page(request, items);
    }

    Object bonuses(Request request) {
        List<Object> items = new ArrayList<>();
        request.user.bonuses.getAsJsonArray("items").forEach(items::add);
        return page(request, items);
    }

    // ---- booking ----

    Object searchObjects(Request request) {
        LocalDate date = date(request);
        String region = request.required("region_id");
        String interval = request.param("interval_id");
        boolean withAddress = String.valueOf(request.param("expand")).contains("address");
        Set<String> intervals = new LinkedHashSet<>();
        List<State.RentObject> found = new ArrayList<>();
        for (State.RentObject object : bookingObjects(region, null)) {
            for (Map<String, Object> slot : slots(object, date, null)) {
                intervals.add((String) slot.get("interval_id"));
                if ((interval == null || interval.equals(slot.get("interval_id"))) && !found.contains(object)) found.add(object);
            }
        }
        return bookingSearch(found, intervals, null, withAddress);
    }

    Object searchSlots(Request request) {
        LocalDate date = date(request);
        String region = request.param("region_id") == null ? request.user.regionId : request.param("region_id");
        String interval = request.param("interval_id");
        List<State.RentObject> objects = bookingObjects(region, request.param("object_id"));
        Set<String> intervals = new LinkedHashSet<>();
        List<Object> slots = new ArrayList<>();
        for (State.RentObject object : objects) {
            for (Map<String, Object> slot : slots(object, date, null)) {
                intervals.add((String) slot.get("interval_id"));
                if (interval == null || interval.equals(slot.get("interval_id"))) slots.add(slot);
            }
        }
        return bookingSearch(objects, intervals, slots, true);
    }

    Object bookingCreate(Request request) {
        if (!request.user.documents) throw ApiError.invalid(text(level(""), "message_registration_required"));
        LocalDate date = date(request);
        String slotId = request.required("slot_id");
        State.RentObject object = bookingObjects(request.user.regionId, request.required("object_id")).stream().findFirst()
            .orElseThrow(() -> ApiError.notFound("Object not found."));
        Map<String, Object> slot = slots(object, date, request.required("interval_id")).stream()
            .filter(s -> slotId.equals(s.get("id"))).findFirst()
            .orElseThrow(() -> ApiError.invalid("The slot is already taken. Choose another one."));
        State.Booking booking = new State.Booking();
        booking.id = state.nextId++;
        booking.userId = request.user.id;
        booking.objectId = object.id;
        booking.slotId = slotId;
        booking.start = (Long) slot.get("_start");
        booking.stop = booking.start + slotSeconds();
        state.bookings.add(booking);
        Map<String, Object> answer = bookingView(booking);
        answer.keySet().retainAll(List.of("id", "time_start", "time_stop", "model", "object", "amount"));
        return answer;
    }

    Object bookings(Request request) {
        List<String> statuses = csv(request.param("status"));
        List<State.Booking> found = new ArrayList<>();
        for (State.Booking booking : state.bookings) {
            if (booking.userId.equals(request.user.id) && (statuses.isEmpty() || statuses.contains(status(booking)))) found.add(booking);
        }
        Comparator<State.Booking> order = Comparator.comparingLong(b -> 0);
        for (String key : csv(request.param("sort"))) {
            Comparator<State.Booking> by = Comparator.comparingLong(b -> key.endsWith("id") ? b.id : b.start);
            order = order.thenComparing(key.startsWith("-") ? by.reversed() : by);
        }
        found.sort(order);
        List<Object> items = new ArrayList<>();
        for (State.Booking booking : found) items.add(bookingView(booking));
        if (request.param("limit") != null) return list(request, items.subList(0, Math.min(items.size(), (int) request.requiredLong("limit"))));
        return page(request, items);
    }

    Object bookingView(Request request) {
        return bookingView(booking(request));
    }

    Object bookingAct(Request request) {
        booking(request);
        return state.seed.get("act");
    }

    Object bookingCancel(Request request) {
        State.Booking booking = booking(request);
        if (!"pending".equals(status(booking))) throw ApiError.invalid("Only a booking that has not started can be cancelled.");
        booking.status = "cancelled";
        return bookingView(booking);
    }

    Object bookingRentalCancel(Request request) {
        State.Booking booking = booking(request, null, "started");
        booking.status = "cancelled";
        booking.rentalStatus = null;
        return bookingView(booking);
    }

    Object bookingPreStart(Request request) {
        State.Booking booking = booking(request);
        if (!"pending".equals(status(booking)) || !preStartAllowed(booking)) throw ApiError.invalid("The booking cannot be started early now.");
        booking.status = "active";
        booking.start = now();
        return bookingView(booking);
    }

    Object bookingStart(Request request) {
        State.Booking booking = booking(request, (String) null);
        booking.rentalStatus = "started";
        return bookingView(booking);
    }

    Object bookingRate(Request request) {
        State.Booking booking = booking(request, "started");
        requirePhotos(request, state.seed.getAsJsonObject("bookingConfig").getAsJsonObject("rate").get("min").getAsInt());
        booking.rentalStatus = "rated";
        return bookingView(booking);
    }

    Object bookingSignAct(Request request) {
        State.Booking booking = booking(request, "rated");
        booking.rentalStatus = "active";
        return bookingView(booking);
    }

    Object bookingCommand(Request request) {
        State.Booking booking = booking(request, "active");
        String command = request.required("command");
        boolean known = false;
        for (JsonElement element : state.catalogue("bookingCommands")) known |= command.equals(text(element.getAsJsonObject(), "command"));
        if (!known) throw ApiError.invalid("Unknown command " + command + ".");
        return bookingView(booking);
    }

    Object bookingStop(Request request) {
        State.Booking booking = booking(request, "active");
        requirePhotos(request, state.seed.getAsJsonObject("bookingConfig").getAsJsonObject("stop").get("min").getAsInt());
        booking.status = "finished";
        booking.rentalStatus = null;
        return bookingView(booking);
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
            "lock", map("type", object.lockType), "insurances", state.seed.getAsJsonObject("insurances").get(type),
            "needRegister", !user.documents || (!level.isEmpty() && !user.levels.contains(level)),
            "needDocuments", user.documentsRequired);
        putEnergy(answer, object);
        if (own) {
            answer.put("commands", state.seed.getAsJsonObject("commands").get(type));
            answer.put("lock_code", object.lockCode);
            answer.put("tariff", tariff(type, object.tariffId));
            long since = now() - object.statusSince;
            long minutes = object.rentStart == 0 ? 0 : (now() - object.rentStart) / 60;
            JsonObject tariff = tariff(type, object.tariffId);
            double debt = 0;
            for (JsonObject invoice : user.invoices.values()) {
                if (!invoice.get("paid").getAsBoolean()) debt += invoice.getAsJsonObject("amount").get("value").getAsDouble();
            }
            answer.put("rental", map("type", text(tariff, "type"), "currency", "RUB", "amount", amount(object, minutes),
                "currentPrice", text(tariff, "content"), "reserveTime", "reserved".equals(object.status) ? since : 0,
                "time", map("reserve", "reserved".equals(object.status) ? since : 0,
                    "rate", object.status.startsWith("rate") ? since : 0, "taken", object.rentStart == 0 ? 0 : now() - object.rentStart),
                "limits", state.seed.getAsJsonObject("limits").get(type), "accepted", object.rentStart != 0, "locked", object.locked,
                "insurance", insurance(type, object.insuranceId), "blocks", debt > 0 ? map("debtor", money(debt)) : null));
            JsonObject act = state.seed.getAsJsonObject("act");
            answer.put("receipt_title", text(act, "title"));
            answer.put("receipt_text", text(act, "content"));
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

    // ---- rules of the sharing rent ----

    /** The user's own object named by that parameter, in one of the statuses given (any when none), else 422. */
    private State.RentObject own(Request request, String param, String... statuses) {
        State.RentObject object = state.object(request.requiredLong(param));
        if (object == null) throw ApiError.notFound("Object not found.");
        if (!request.user.id.equals(object.ownerId)) throw ApiError.invalid("The vehicle is not rented by you.");
        if (statuses.length > 0 && !List.of(statuses).contains(object.status)) throw ApiError.invalid("Not possible while the rent is " + object.status + ".");
        return object;
    }

    private static void setStatus(State.RentObject object, String status) {
        object.status = status;
        object.statusSince = now();
    }

    private static void take(State.RentObject object) {
        setStatus(object, "taken");
        object.rentStart = now();
        object.locked = false;
    }

    private static void free(State.RentObject object) {
        setStatus(object, State.STATUS_AVAILABLE);
        object.ownerId = null;
        object.tariffId = null;
        object.insuranceId = null;
        object.constructorTimeId = null;
        object.constructorMileageId = null;
        object.rentStart = 0;
        object.locked = false;
    }

    /** The price so far: the tariff's start price plus its minutes (a constructor tariff: its chosen variants). */
    private double amount(State.RentObject object, long minutes) {
        if (object.rentStart == 0) return 0;
        JsonObject tariff = tariff(text(model(object), "type"), object.tariffId);
        if ("constructor".equals(text(tariff, "type"))) return constructorPrice(object.constructorTimeId, object.constructorMileageId);
        return tariff.getAsJsonObject("data").getAsJsonObject("start_trip").get("value").getAsDouble()
            + minutes * tariff.get("price_minute").getAsDouble();
    }

    /** The rent summary; the amount is paid by card only when payments succeed, else it stays a debt. */
    private static Map<String, Object> summary(State.RentObject object, double amount) {
        long seconds = object.rentStart == 0 ? 0 : now() - object.rentStart;
        boolean paid = BackendStub.paymentsSucceed || amount == 0;
        return map("amount", money(amount), "duration", (seconds / 60) + " min", "paid", money(paid ? amount : 0),
            "debtor", paid ? null : money(amount), "by_card", paid ? money(amount) : null, "by_bonus", money(0), "by_account", money(0));
    }

    private Map<String, Object> act(State.RentObject object) {
        JsonObject act = state.seed.getAsJsonObject("act");
        return map("title", text(act, "title") + " " + object.number, "content", text(act, "content"));
    }

    private static int requiredPhotos(JsonObject setup) {
        int count = 0;
        for (JsonElement field : setup.getAsJsonArray("fields")) {
            JsonObject f = field.getAsJsonObject();
            if ("photo".equals(text(f, "input_type")) && f.get("required").getAsBoolean()) count++;
        }
        return count;
    }

    private static void requirePhotos(Request request, int min) {
        if (request.files.size() < min) throw ApiError.invalid("Add at least " + min + " photos (" + request.files.size() + " sent).");
    }

    /** Payments are refused as unpaid (402) unless a test switched them to paid. */
    private static void requirePayment() {
        if (!BackendStub.paymentsSucceed) throw new ApiError(402, "Payment Required", "The payment was not completed: the bank declined it.", null);
    }

    private Object insurance(String type, String id) {
        for (JsonElement insurance : state.seed.getAsJsonObject("insurances").getAsJsonArray(type)) {
            if (text(insurance.getAsJsonObject(), "id").equals(id)) return insurance;
        }
        return null;
    }

    private List<Object> variants(JsonObject constructor, String name, Long selected) {
        List<Object> variants = new ArrayList<>();
        for (JsonElement element : constructor.getAsJsonArray(name)) {
            long id = element.getAsJsonObject().get("id").getAsLong();
            boolean chosen = selected == null ? variants.isEmpty() : selected == id;
            variants.add(map("id", id, "title", text(element.getAsJsonObject(), "title"), "selected", chosen));
        }
        return variants;
    }

    /** The constructor price of a time and a mileage variant (the first of each when not chosen). */
    private double constructorPrice(Long timeId, Long mileageId) {
        JsonObject constructor = state.seed.getAsJsonObject("constructor");
        double price = 0;
        for (String name : List.of("times", "mileages")) {
            Long id = name.equals("times") ? timeId : mileageId;
            JsonArray variants = constructor.getAsJsonArray(name);
            for (JsonElement variant : variants) {
                JsonObject v = variant.getAsJsonObject();
                if (id == null ? variant == variants.get(0) : v.get("id").getAsLong() == id) price += v.get("price").getAsDouble();
            }
        }
        return price;
    }

    /** "lat,lon" as sent in a query, or null. */
    private static double[] point(String text) {
        String[] parts = text == null ? new String[0] : text.split(",");
        try {
            return parts.length == 2 ? new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A straight walking line in Google's encoded polyline form. */
    private static String polyline(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLon = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5), lon = Math.round(point[1] * 1e5);
            for (long delta : new long[] {lat - lastLat, lon - lastLon}) {
                long value = delta < 0 ? ~(delta << 1) : delta << 1;
                while (value >= 0x20) {
                    out.append((char) ((0x20 | (value & 0x1f)) + 63));
                    value >>= 5;
                }
                out.append((char) (value + 63));
            }
            lastLat = lat;
            lastLon = lon;
        }
        return out.toString();
    }

    // ---- rules of the booking ----

    private static long slotSeconds() {
        return 3600;
    }

    private List<State.RentObject> bookingObjects(String regionId, String objectId) {
        List<State.RentObject> objects = new ArrayList<>();
        for (State.RentObject object : state.objects) {
            if ("booking".equals(text(model(object), "rental_flow")) && object.regionId.equals(regionId)
                && (objectId == null || objectId.equals(String.valueOf(object.id)))) objects.add(object);
        }
        return objects;
    }

    /** The date field, "dd/MM/yyyy" (dots also accepted), else 422. */
    private static LocalDate date(Request request) {
        try {
            return LocalDate.parse(request.required("date").replace('.', '/'), DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        } catch (DateTimeParseException e) {
            throw ApiError.invalid("date must be dd/MM/yyyy.");
        }
    }

    /**
     * The free slots of an object on a date (of one interval when given): one an hour inside each
     * interval, from now on, within the booking days ahead, not held by a pending or active booking.
     */
    private List<Map<String, Object>> slots(State.RentObject object, LocalDate date, String intervalId) {
        JsonObject config = state.seed.getAsJsonObject("bookingConfig");
        List<Map<String, Object>> slots = new ArrayList<>();
        if (date.isAfter(LocalDate.now(ZONE).plusDays(config.get("maxDaysForwardFromCurrentDate").getAsLong()))) return slots;
        for (JsonElement element : state.catalogue("bookingIntervals")) {
            String interval = text(element.getAsJsonObject(), "id");
            if (intervalId != null && !intervalId.equals(interval)) continue;
            LocalTime from = LocalTime.parse(interval.substring(0, 5));
            LocalTime to = LocalTime.parse(interval.substring(6));
            for (LocalTime start = from; start.isBefore(to); start = start.plusSeconds(slotSeconds())) {
                long epoch = date.atTime(start).atZone(ZONE).toEpochSecond();
                String id = object.id + "-" + date.format(DateTimeFormatter.BASIC_ISO_DATE) + "-" + start.toString().replace(":", "");
                boolean held = state.bookings.stream().anyMatch(b -> id.equals(b.slotId) && List.of("pending", "active").contains(status(b)));
                if (epoch < now() || held) continue;
                slots.add(map("id", id, "start", start.toString(), "amount", money(config.get("slotAmount").getAsDouble()),
                    "interval_id", interval, "_start", epoch));
            }
        }
        return slots;
    }

    private Map<String, Object> bookingSearch(List<State.RentObject> objects, Set<String> intervalIds, List<Object> slots, boolean withAddress) {
        List<Object> models = new ArrayList<>();
        List<Object> items = new ArrayList<>();
        for (State.RentObject object : objects) {
            if (!models.contains(model(object))) models.add(model(object));
            items.add(bookingObject(object, withAddress));
        }
        List<Object> intervals = new ArrayList<>();
        for (JsonElement interval : state.catalogue("bookingIntervals")) {
            if (intervalIds.contains(text(interval.getAsJsonObject(), "id"))) intervals.add(interval);
        }
        if (slots != null) slots.forEach(slot -> ((Map<?, ?>) slot).remove("_start"));
        return map("models", models, "intervals", intervals, "slots", slots, "objects", items);
    }

    private Map<String, Object> bookingObject(State.RentObject object, boolean withAddress) {
        return map("id", String.valueOf(object.id), "name", object.number, "type", text(model(object), "type"),
            "lat", withAddress ? String.valueOf(object.lat) : null, "lon", withAddress ? String.valueOf(object.lon) : null,
            "address", withAddress ? object.address : null, "parameters", parameters(object), "model_id", object.modelId);
    }

    /** The booking's status, a pending one turning active at its start time. */
    private static String status(State.Booking booking) {
        if ("pending".equals(booking.status) && now() >= booking.start) booking.status = "active";
        return booking.status;
    }

    private boolean preStartAllowed(State.Booking booking) {
        return booking.start - now() <= state.seed.get("bookingPreStartSeconds").getAsLong();
    }

    /** The user's booking named by the id query, else 404. */
    private State.Booking booking(Request request) {
        long id = request.requiredLong("id");
        return state.bookings.stream().filter(b -> b.id == id && b.userId.equals(request.user.id)).findFirst()
            .orElseThrow(() -> ApiError.notFound("Booking not found."));
    }

    /** The user's active booking whose rental is in one of the statuses given (null: not started), else 422. */
    private State.Booking booking(Request request, String... rentalStatuses) {
        State.Booking booking = booking(request);
        if (!"active".equals(status(booking)) || !Arrays.asList(rentalStatuses).contains(booking.rentalStatus)) {
            throw ApiError.invalid("Not possible while the booking is " + booking.status
                + (booking.rentalStatus == null ? "" : " (" + booking.rentalStatus + ")") + ".");
        }
        return booking;
    }

    private Map<String, Object> bookingView(State.Booking booking) {
        State.RentObject object = state.object(booking.objectId);
        String status = status(booking);
        double amount = state.seed.getAsJsonObject("bookingConfig").get("slotAmount").getAsDouble();
        long now = Math.min(now(), booking.stop);
        return map("id", String.valueOf(booking.id), "status", status, "time_start", iso(booking.start), "time_stop", iso(booking.stop),
            "time_start_timestamp", String.valueOf(booking.start), "time_stop_timestamp", String.valueOf(booking.stop),
            "model", model(object), "object", bookingObject(object, true), "amount", money(amount),
            "rental", booking.rentalStatus == null ? null : map("status", booking.rentalStatus,
                "commands", "active".equals(booking.rentalStatus) ? state.catalogue("bookingCommands") : null),
            "timer", "active".equals(status) ? map("total", String.valueOf(booking.stop - booking.start),
                "passed", String.valueOf(now - booking.start), "left", String.valueOf(booking.stop - now)) : null,
            "invoice", "finished".equals(status) ? map("total", money(amount), "by_card", money(amount), "has_return", false) : null,
            "allow_pre_start_rental", "pending".equals(status) && preStartAllowed(booking));
    }

    // ---- views of the history and payments ----

    private JsonObject rental(Request request) {
        long id = request.requiredLong("id");
        return request.user.rentals.stream().filter(r -> r.get("id").getAsLong() == id).findFirst()
            .orElseThrow(() -> ApiError.notFound("Rental not found."));
    }

    private Map<String, Object> rentalItem(JsonObject rental) {
        State.RentObject object = state.object(rental.get("objectId").getAsLong());
        return map("id", rental.get("id").getAsLong(), "time_start", text(rental, "time_start"), "amount", rental.get("amount"),
            "paid", rental.get("paid").getAsBoolean(), "object", map("type", text(model(object), "type"), "number", object.number, "model", model(object)));
    }

    private JsonObject card(Request request) {
        String id = request.required("id");
        return request.user.cards.stream().filter(c -> text(c, "id").equals(id)).findFirst()
            .orElseThrow(() -> ApiError.notFound("Card not found."));
    }

    private static Map<String, Object> money(double value) {
        return map("value", value == Math.rint(value) ? String.valueOf((long) value) : String.format(java.util.Locale.ROOT, "%.2f", value), "currency", "RUB");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** ISO 8601 as the app parses it (yyyy-MM-dd'T'HH:mm:ssZ), in Moscow time. */
    private static String iso(long epochSeconds) {
        return ISO.format(Instant.ofEpochSecond(epochSeconds).atZone(ZONE));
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
        // A Yii2 REST serializer with an items envelope also sends a _meta block with the total
        // count, the page count, the current page and the page size. This stub leaves _meta out
        // and sends only the items and the self, first and last links.
        return map("items", items, "_links", map("self", link, "first", link, "last", link));
    }

    /** One page of the list (page from 1, per-page 20 unless asked); _links.next only when more follow. */
    private Map<String, Object> page(Request request, List<Object> items) {
        int size = request.param("per-page") == null ? 20 : (int) request.requiredLong("per-page");
        int page = request.param("page") == null ? 1 : (int) request.requiredLong("page");
        int last = Math.max(1, (items.size() + size - 1) / size);
        // Yii2 pagination adds a prev link whenever the current page is past the first one. This
        // stub never sends prev, only self, first, last and (when more pages follow) next. It also
        // leaves out the _meta block that Yii2 sends with the counts.
        Map<String, Object> links = map("self", link(request, page), "first", link(request, 1), "last", link(request, last),
            "next", page < last ? link(request, page + 1) : null);
        // By default Yii2 clamps a requested page number to the range of existing pages, so a page
        // past the last one gives the last page. This stub sends an empty items list for it
        // instead.
        return map("items", items.subList(Math.min(items.size(), (page - 1) * size), Math.min(items.size(), page * size)), "_links", links);
    }

    private Map<String, Object> link(Request request, int page) {
        return map("href", baseUrl.get() + request.path + "?page=" + page);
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
