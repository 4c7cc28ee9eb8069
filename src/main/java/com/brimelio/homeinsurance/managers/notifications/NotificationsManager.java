package com.brimelio.homeinsurance.managers.notifications;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;

import uk.co.elnero.android.core_data.backend.models.NotificationCategory;
import uk.co.elnero.android.core_data.backend.models.NotificationData;

/**
 * Reads a push: its title, message and data keys become a NotificationData, which says what the
 * push is about and which screen its tap opens.
 */
public class NotificationsManager {

    private final String message;
    private final NotificationData data;

    public NotificationsManager(Context context, String title, String message, Map<String, String> data) {
        this.message = message;
        JsonObject json = new JsonObject();
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) json.addProperty(entry.getKey(), entry.getValue());
        }
        json.addProperty("title", title);
        json.addProperty("message", message);
        this.data = new Gson().fromJson(json, NotificationData.class);
    }

    /** A push is shown when it has a message and a category the app knows. */
    public boolean isDataValid() {
        return message != null && !message.isEmpty() && getIncidentCategory() != null;
    }

    public NotificationData getData() {
        return data;
    }

    public NotificationCategory getIncidentCategory() {
        return data.getCategory();
    }
}
