// Stand-in for the Stripe payment configuration: holds the publishable key given to init.
package com.stripe.android;

import android.content.Context;

public final class PaymentConfiguration {

    private static PaymentConfiguration instance;

    private final String publishableKey;

    private PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    /**
     * Keeps the key only in memory; Stripe's own init also saves it to preferences.
     */
    public static synchronized void init(Context context, String publishableKey) {
        instance = new PaymentConfiguration(publishableKey);
    }

    public static synchronized PaymentConfiguration getInstance(Context context) {
        if (instance == null) {
            throw new IllegalStateException("PaymentConfiguration.init was not called");
        }
        return instance;
    }

    public String getPublishableKey() {
        return publishableKey;
    }
}
