// Stand-in for the rental backend (a server that commands the vehicles; not rebuilt here): one parsed request.
package io.dalnorio.rightcar.stub.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request as the handlers see it: path, query and form fields (form-urlencoded body), the
 * Authorization header and the signed-in user (null on public endpoints without a valid token).
 */
final class Request {
    final String method;
    final String path;
    final Map<String, String> query;
    final Map<String, String> form;
    final String authorization;
    State.User user;

    Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        query = parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        form = type != null && type.startsWith("application/x-www-form-urlencoded") ? parse(body) : new LinkedHashMap<>();
        authorization = exchange.getRequestHeaders().getFirst("Authorization");
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return fields;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** A query parameter or form field; the query wins when both are sent. */
    String param(String name) {
        String value = query.get(name);
        return value != null ? value : form.get(name);
    }

    /** A parameter that must be present and not blank, else 422. */
    String required(String name) {
        String value = param(name);
        if (value == null || value.isBlank()) throw ApiError.invalid(name + " cannot be blank.");
        return value.trim();
    }

    long requiredLong(String name) {
        try {
            return Long.parseLong(required(name));
        } catch (NumberFormatException e) {
            throw ApiError.invalid(name + " must be an integer.");
        }
    }
}
