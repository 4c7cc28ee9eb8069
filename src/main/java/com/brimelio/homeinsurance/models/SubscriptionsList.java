/*
 * Gson model of the subscriptions reply; getSubscriptions never returns null.
 */
package com.brimelio.homeinsurance.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscriptions of the current home, as the backend lists them.
 */
public class SubscriptionsList {

    /**
     * Gson keeps this empty list when the key is missing, but sets null when the reply gives null;
     * hence the getter's check.
     */
    @SerializedName("subscriptions")
    private List<Subscription> subscriptions = new ArrayList<>();

    public List<Subscription> getSubscriptions() {
        // The fallback is a new list on each call, so adding to it changes nothing stored.
        return subscriptions == null ? new ArrayList<>() : subscriptions;
    }

    public static class Subscription {
        @SerializedName("name")
        private String name;
        @SerializedName("status")
        private String status;
        /**
         * Kept as the backend's text; nothing here parses it.
         */
        @SerializedName("expires_at")
        private String expiresAt;

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getExpiresAt() {
            return expiresAt;
        }
    }
}
