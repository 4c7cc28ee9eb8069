package com.brimelio;

import android.app.Application;

import uk.co.elnero.android.R;

/**
 * App-wide settings that depend on the build.
 */
public class Constants {

    /**
     * The Play Billing product id of the boost subscription.
     */
    public static String getSubscriptionItem(Application application) {
        return application.getString(R.string.subscription_item_sku);
    }
}
