// Stand-in for the Intercom support chat SDK: opening the messenger shows nothing and is only counted.
package io.intercom.android.sdk;

import android.util.Log;

public final class Intercom {

    private static final Intercom client = new Intercom();

    private int messengerDisplays;
    private final java.util.Map<String, String> userAttributes = new java.util.HashMap<>();
    private boolean inAppMessagesVisible;

    public static Intercom client() {
        return client;
    }

    public synchronized void displayMessenger() {
        messengerDisplays++;
        Log.d("Intercom", "displayMessenger");
    }

    /** Keeps the user's attributes, as the chat would show them to support. */
    public synchronized void updateUser(java.util.Map<String, String> attributes) {
        userAttributes.putAll(attributes);
    }

    public synchronized java.util.Map<String, String> getUserAttributes() {
        return new java.util.HashMap<>(userAttributes);
    }

    /** Whether support's messages may pop up over the app. */
    public synchronized void setInAppMessagesVisible(boolean visible) {
        inAppMessagesVisible = visible;
    }

    public synchronized boolean isInAppMessagesVisible() {
        return inAppMessagesVisible;
    }

    /** How many times the messenger was asked for. */
    public synchronized int getMessengerDisplayCount() {
        return messengerDisplays;
    }
}
