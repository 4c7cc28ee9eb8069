// Stand-in for the Intercom support chat SDK: opening the messenger shows nothing and is only counted.
package io.intercom.android.sdk;

import android.util.Log;

public final class Intercom {

    private static final Intercom client = new Intercom();

    private int messengerDisplays;

    public static Intercom client() {
        return client;
    }

    public synchronized void displayMessenger() {
        messengerDisplays++;
        Log.d("Intercom", "displayMessenger");
    }

    /** How many times the messenger was asked for. */
    public synchronized int getMessengerDisplayCount() {
        return messengerDisplays;
    }
}
