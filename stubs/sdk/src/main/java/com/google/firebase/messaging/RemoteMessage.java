// Stand-in for com.google.firebase.messaging.RemoteMessage: a message's data pairs and a notification's body, as
// the messaging host hands them over (the hosted service cannot run here).
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Map;

/**
 * One message: its data pairs and, for a notification message, the notification's body.
 */
public final class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, String notificationBody) {
        this.data = Collections.unmodifiableMap(data);
        this.notification = notificationBody == null ? null : new Notification(notificationBody);
    }

    public Map<String, String> getData() {
        return data;
    }

    /** The notification part, or null for a data message. */
    public Notification getNotification() {
        return notification;
    }

    /** A notification message's visible part. */
    public static final class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
