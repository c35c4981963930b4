// Stand-in for firebase-messaging's RemoteMessage (com.google.firebase:firebase-messaging): Google's push server
// and Play services are lacking here, so messages are delivered to FirebaseMessagingService as an Intent's
// extras in the form the push server uses: "from", the data pairs as plain extras, and the notification's
// fields under "gcm.notification." (or "gcm.n."); other "google."/"gcm." keys are the server's own.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    /** The message's data pairs. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The notification part, or null when the message has none. */
    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.notification.") || key.startsWith("gcm.n.")) {
                String body = bundle.getString("gcm.notification.body");
                return new Notification(body != null ? body : bundle.getString("gcm.n.body"));
            }
        }
        return null;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
