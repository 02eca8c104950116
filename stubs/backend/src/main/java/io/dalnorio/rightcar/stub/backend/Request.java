// Stand-in for the rental backend (a server that commands the vehicles; not rebuilt here): one parsed request.
package io.dalnorio.rightcar.stub.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A request as the handlers see it: path, query and form fields (a form-urlencoded body, or the text
 * parts of a multipart one, whose file parts are only counted by name), the Authorization header and the signed-in user (null on public endpoints without a valid token).
 */
final class Request {
    final String method;
    final String path;
    final Map<String, String> query;
    final Map<String, String> form;
    final List<String> files = new ArrayList<>();
    final String authorization;
    State.User user;

    Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        query = parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String body = new String(bytes, StandardCharsets.UTF_8);
        form = type != null && type.startsWith("application/x-www-form-urlencoded") ? parse(body) : new LinkedHashMap<>();
        if (type != null && type.startsWith("multipart/")) parseMultipart(new String(bytes, StandardCharsets.ISO_8859_1), type);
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

    /** Text parts go to form (repeated names joined by commas), file parts' names to files. */
    private void parseMultipart(String body, String type) {
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1");
        for (String part : body.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (head.contains("filename=")) {
                files.add(name.group(1));
            } else {
                String value = new String(part.substring(end + 4).replaceFirst("\r\n$", "").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                form.merge(name.group(1), value, (a, b) -> a + "," + b);
            }
        }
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
