// Stand-in for the Play Billing item details: the price that a test gave the billing stand-in.
package com.android.billingclient.api;

public class SkuDetails {

    private final String price;
    private final String priceCurrencyCode;

    SkuDetails(String price, String priceCurrencyCode) {
        this.price = price;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }
}
