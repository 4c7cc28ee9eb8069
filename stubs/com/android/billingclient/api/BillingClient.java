// Stand-in for the Play Billing client: connects at once, reports no purchases and knows a price only if a test gave it one.
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;

        private BillingResponseCode() {
        }
    }

    private static final Map<String, SkuDetails> prices = new HashMap<>();

    /** For tests: the price that the store answers for the item. */
    public static synchronized void setPrice(String sku, String price, String priceCurrencyCode) {
        prices.put(sku, new SkuDetails(price, priceCurrencyCode));
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private BillingClient() {
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    /** Nothing was ever bought. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(Collections.emptyList());
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (String sku : params.getSkusList()) {
                if (prices.containsKey(sku)) {
                    details.add(prices.get(sku));
                }
            }
        }
        listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    public static final class Builder {

        private Builder() {
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
