/*
 * Shows the boost offer and starts a billing manager that reports back through this activity's
 * callbacks; of those, only the price callback does anything. The start button leads into the
 * boost start-up pages.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.brimelio.Constants;
import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.self_install.BoostStartupActivity;
import com.brimelio.homeinsurance.billing.BillingManager;
import com.brimelio.homeinsurance.interfaces.SubscriptionPriceInterface;

import java.util.List;

import uk.co.elnero.android.R;

/**
 * The boost subscription offer: what it adds, its price from Play Billing when known, and the way
 * into the boost start-up pages.
 */
public class SubscriptionOfferActivity extends BaseActivity implements SubscriptionPriceInterface {

    @Override
    protected int getLayout() {
        return R.layout.activity_subscription_offer;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.subscription_offer_title));
        // No reference is kept: the manager is created with this activity as its listener, and its
        // results reach the screen only through the callbacks below.
        new BillingManager(this, this, Constants.getSubscriptionItem(getApplication()), this);
        findViewById(R.id.subscription_offer_start).setOnClickListener(v -> {
            // The offer closes behind the start-up pages, so going back from them does not return
            // here.
            startActivity(new Intent(this, BoostStartupActivity.class));
            finish();
        });
    }

    @Override
    public void setSubscriptionPrice(String price) {
        TextView priceText = findViewById(R.id.subscription_offer_price);
        priceText.setText(getString(R.string.subscription_offer_price, price));
        priceText.setVisibility(View.VISIBLE);
    }

    @Override
    public void getResponseCode(BillingResult responseCode, List<Purchase> purchases) {
    }

    @Override
    public void onBillingClientReady(BillingClient billingClient) {
    }
}
