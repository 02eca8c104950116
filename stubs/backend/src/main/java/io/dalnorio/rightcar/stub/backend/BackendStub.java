// Stand-in for the rental backend (a server that commands the vehicles; not rebuilt here): the HTTP server.
package io.dalnorio.rightcar.stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plain loopback HTTP server answering the app's REST calls (Api.kt) from in-memory state that the
 * requests change. Routes map "METHOD path" to one {@link Endpoints} method each; protected routes
 * need the header {@code Authorization: Bearer <token>} (the token auth returned, behind the prefix
 * the app stores with it), else 401. Sign-up prints the SMS code it would send; auth accepts only it.
 */
public final class BackendStub {
    /** The prefix the app stores before the token and sends back in the Authorization header. */
    public static final String TOKEN_PREFIX = "Bearer ";

    /** Payment endpoints answer unpaid unless a test sets this; nothing else changes it. */
    public static volatile boolean paymentsSucceed = false;

    /** One endpoint: reads the request, changes the state, returns the body to send as JSON. */
    interface Handler {
        Object handle(Request request);
    }

    private record Route(Handler handler, boolean open) { }

    private final State state = new State();
    private final Endpoints endpoints = new Endpoints(state, this::baseUrl);
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final HttpServer server;

    private BackendStub(int port) throws IOException {
        Endpoints e = endpoints;
        open("POST", "api/v2/signup", e::signup);
        open("POST", "api/v1/auth", e::auth);
        open("GET", "api/v3/auth/generate-nonce", e::generateNonce);
        open("GET", "api/v2/setup", e::setup);
        open("GET", "api/v1/regions", e::regions);
        open("GET", "api/v1/contacts", e::contacts);
        open("GET", "api/v1/faq", e::faq);
        open("GET", "api/v1/files", e::files);
        route("GET", "api/v2/setup-documents-required", e::setupDocumentsRequired);
        route("GET", "api/v2/setup-object-model-level", e::setupObjectModelLevel);
        route("GET", "api/v3/bookings/config", e::bookingConfig);
        route("GET", "api/v2/profile", e::profile);
        route("POST", "api/v3/profile/delete", e::profileDelete);
        route("GET", "api/v3/profile/subscriptions-active", e::subscriptionsActive);
        route("POST", "api/v1/settings", e::settings);
        route("POST", "api/v1/change-email", e::changeEmail);
        route("POST", "api/v1/use-promo-code", e::usePromoCode);
        route("POST", "api/v1/change-region", e::changeRegion);
        route("GET", "api/v1/services", e::services);
        route("GET", "api/v3/notifications", e::notifications);
        route("POST", "api/v3/notifications/read", e::notificationRead);
        route("GET", "api/v2/objects", e::objectsFree);
        route("GET", "api/v3/objects/my", e::objectsMy);
        route("GET", "api/v3/objects/view", e::objectView);
        route("GET", "api/v1/object-find-by-qr", e::objectFindByQr);
        route("GET", "api/v1/companies", e::companies);
        route("GET", "api/v2/geofences", e::geofences);
        route("GET", "api/v2/stations", e::stations);
        route("GET", "api/v2/objects-stations", e::stations);
        route("GET", "api/v2/stations-objects", e::stationObjects);
        route("GET", "api/v2/stations-photos", e::photos);
        route("GET", "api/v2/geofences-photos", e::photos);
        route("GET", "api/v3/objects/address-photos", e::photos);
        open("POST", "google/maps/api/directions/json", e::directions);
        // the sharing rent
        route("POST", "api/v2/objects-calculate-tariff-constructor", e::tariffConstructor);
        route("POST", "api/v2/objects-reserve", e::reserve);
        route("POST", "api/v1/object-reserve-cancel", e::reserveCancel);
        route("POST", "api/v1/object-rent", e::inspect);
        route("POST", "api/v1/object-rate", e::rate);
        route("POST", "api/v2/objects-sign-act-quick", e::signActQuick);
        route("POST", "api/v1/object-taken", e::taken);
        route("POST", "api/v2/objects-taken-quick", e::takenQuick);
        route("GET", "api/v1/receipt", e::receipt);
        route("POST", "api/v1/object-command", e::command);
        route("POST", "api/v1/object-rent-stop-validate", e::stopValidate);
        route("POST", "api/v1/object-rent-feedback", e::feedback);
        route("POST", "api/v1/object-rent-stop", e::stop);
        route("POST", "api/v2/object-pay-debtor", e::payDebtor);
        // registration documents
        route("POST", "api/v1/documents", e::documents);
        route("POST", "api/v2/documents-required", e::documents);
        route("POST", "api/v2/documents-object-model-level", e::documents);
        // subscriptions, bonuses, payments
        route("GET", "api/v3/profile/subscriptions-for-buy", e::subscriptionsForBuy);
        route("POST", "api/v3/profile/subscriptions-buy", e::subscriptionBuy);
        route("POST", "api/v3/profile/subscriptions-prolongation-cancel", e::subscriptionProlongationCancel);
        route("POST", "api/v3/profile/subscriptions-prolongation-active", e::subscriptionProlongationActive);
        route("GET", "api/v3/profile/bonus", e::bonusBalance);
        route("GET", "api/v1/bank-cards", e::bankCards);
        route("POST", "api/v1/add-bank-card", e::bankCardAdd);
        route("POST", "api/v1/delete-bank-card", e::bankCardDelete);
        route("POST", "api/v1/set-main-bank-card", e::bankCardMain);
        route("GET", "api/v2/accounts", e::walletAccounts);
        route("GET", "api/v2/account-packets", e::walletPackets);
        route("POST", "api/v2/account-packet-buy", e::walletPacketBuy);
        route("GET", "api/v2/account-refund-text", e::walletRefundText);
        route("POST", "api/v2/account-request-refund", e::walletRefund);
        route("POST", "api/v1/invoice-pay", e::invoicePay);
        // history
        route("GET", "api/v3/push-notifications", e::pushNotifications);
        route("GET", "api/v3/push-notifications/view", e::pushNotificationView);
        route("GET", "api/v3/rentals-archive", e::rentals);
        route("GET", "api/v3/rentals-archive/view", e::rentalView);
        route("GET", "api/v3/rentals-archive/object", e::rentalObject);
        route("GET", "api/v3/rentals-archive/insurance", e::rentalInsurance);
        route("GET", "api/v3/rentals-archive/tracks", e::rentalTracks);
        route("GET", "api/v3/invoices/view", e::invoiceView);
        route("GET", "api/v3/invoices/fines", e::fines);
        route("GET", "api/v3/invoices/bonuses", e::bonuses);
        // booking
        route("POST", "api/v3/bookings/search-objects", e::searchObjects);
        route("POST", "api/v3/bookings/search-slots", e::searchSlots);
        route("POST", "api/v3/bookings/create", e::bookingCreate);
        route("GET", "api/v3/bookings", e::bookings);
        route("GET", "api/v3/bookings/view", e::bookingView);
        route("GET", "api/v3/bookings/rental-act", e::bookingAct);
        route("POST", "api/v3/bookings/cancel", e::bookingCancel);
        route("POST", "api/v3/bookings/rental-cancel", e::bookingRentalCancel);
        route("POST", "api/v3/bookings/rental-pre-start", e::bookingPreStart);
        route("POST", "api/v3/bookings/rental-start", e::bookingStart);
        route("POST", "api/v3/bookings/rental-rate", e::bookingRate);
        route("POST", "api/v3/bookings/rental-sign-act", e::bookingSignAct);
        route("POST", "api/v3/bookings/rental-command", e::bookingCommand);
        route("POST", "api/v3/bookings/rental-stop", e::bookingStop);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::dispatch);
        server.createContext("/bank/", this::bankPage);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free port. */
    public static BackendStub start(int port) {
        try {
            return new BackendStub(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
    }

    /** The address the app is pointed at, e.g. "http://127.0.0.1:8080/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code sent to that phone (for tests; the phone compares by its digits), or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.lastSmsCodes.get(State.phoneKey(phone));
        }
    }

    /** The last code sent to any phone (for the start console, which reads it as the user reads the SMS), or null. */
    public String lastSmsCode() {
        synchronized (state) {
            return state.lastSentSmsCode;
        }
    }

    private void open(String method, String path, Handler handler) {
        routes.put(method + " " + path, new Route(handler, true));
    }

    private void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, new Route(handler, false));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            Request request = new Request(exchange);
            Route route = routes.get(request.method + " " + request.path);
            if (route == null) {
                boolean known = routes.keySet().stream().anyMatch(key -> key.endsWith(" " + request.path));
                throw known ? new ApiError(405, "Method Not Allowed", "Method Not Allowed.", null) : ApiError.notFound("Page not found.");
            }
            synchronized (state) {
                String header = request.authorization;
                if (header != null && header.startsWith(TOKEN_PREFIX)) {
                    request.user = state.usersByToken.get(header.substring(TOKEN_PREFIX.length()).trim());
                }
                if (request.user == null && !route.open()) throw ApiError.unauthorized();
                body = route.handler().handle(request);
            }
        } catch (ApiError e) {
            status = e.status;
            body = e.body();
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = new ApiError(500, "Internal Server Error", String.valueOf(e), null).body();
        }
        byte[] bytes = state.gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The bank's pages (adding a card, 3-D Secure): plain text and the return link the app watches for. */
    private void bankPage(HttpExchange exchange) throws IOException {
        byte[] bytes = ("<html><body><p>Stand-in bank page.</p><a href=\"" + Endpoints.BANK_RETURN_URL
            + "\">Back to the app</a></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in on its own: {@code BackendStub [port]} (default 8080). */
    public static void main(String[] args) {
        BackendStub server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in rental backend at " + server.baseUrl());
    }
}
