package com.brimelio.homeinsurance.viewmodels;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of an incident's log, as the backend sends it. An entry without a user was written by
 * the system.
 */
public class IncidentLogItemViewModel {
    private String id;
    private String message;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("created_at")
    private String createdAt;

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getUserID() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
