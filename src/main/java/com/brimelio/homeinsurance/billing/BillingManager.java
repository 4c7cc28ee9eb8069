package com.brimelio.homeinsurance.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.brimelio.homeinsurance.interfaces.SubscriptionPriceInterface;

import java.util.Collections;

/**
 * Connects to the store and looks up the subscription item: its price goes to the listener, then
 * the listener gets the ready client to query the purchases.
 */
public class BillingManager {

    /** Each name is also the key of the pref that records the error. */
    public enum BillingManagerErrors {
        ANOTHER_HOME_SUBSCRIBED
    }

    private SkuDetails skuDetailsItem;

    public BillingManager(Context context, Activity activity, String sku, SubscriptionPriceInterface listener) {
        BillingClient billingClient = BillingClient.newBuilder(context).build();
        billingClient.startConnection(setup -> {
            if (setup.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(Collections.singletonList(sku)).setType("subs").build();
            billingClient.querySkuDetailsAsync(params, (result, details) -> {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && details != null && !details.isEmpty()) {
                    skuDetailsItem = details.get(0);
                    listener.setSubscriptionPrice(skuDetailsItem.getPrice());
                }
                // The price is known before the purchases are looked at.
                listener.onBillingClientReady(billingClient);
            });
        });
    }

    /** The subscription item, or null when the store does not price it. */
    public SkuDetails getSkuDetailsItem() {
        return skuDetailsItem;
    }
}
