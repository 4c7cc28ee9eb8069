package com.brimelio.homeinsurance.interfaces;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Receives the billing client's state, purchases and the subscription price.
 */
public interface SubscriptionPriceInterface {
    void getResponseCode(BillingResult responseCode, List<Purchase> purchases);

    void setSubscriptionPrice(String price);

    void onBillingClientReady(BillingClient billingClient);
}
