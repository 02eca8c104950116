// Stand-in for the rental backend (a server that commands the vehicles; not rebuilt here): an error answer.
package io.dalnorio.rightcar.stub.backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A refused request, answered with the Yii2 error body {name, message, code, status} and, when given,
 * {@code reasons: {items: [{type, message}]}}.
 */
final class ApiError extends RuntimeException {
    final int status;
    final String name;
    final List<Map<String, Object>> reasons;

    ApiError(int status, String name, String message, List<Map<String, Object>> reasons) {
        super(message);
        this.status = status;
        this.name = name;
        this.reasons = reasons;
    }

    static ApiError unauthorized() {
        return new ApiError(401, "Unauthorized", "Your request was made with invalid credentials.", null);
    }

    static ApiError notFound(String message) {
        return new ApiError(404, "Not Found", message, null);
    }

    static ApiError invalid(String message) {
        return new ApiError(422, "Unprocessable entity", message, null);
    }

    Map<String, Object> body() {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("name", name);
        body.put("message", getMessage());
        body.put("code", 0);
        body.put("status", status);
        if (reasons != null) body.put("reasons", Map.of("items", reasons));
        return body;
    }
}
