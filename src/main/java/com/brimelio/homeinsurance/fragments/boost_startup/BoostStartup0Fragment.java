/*
 * First screen of a four-step sequence: it fills a localized template with a subscription price
 * and, when the next button is tapped, shows the second screen through the base class's
 * showFragment under that screen's TAG. The price comes in from outside through
 * setSubscriptionPrice, while the billing callbacks of the same interface do nothing here.
 */
package com.brimelio.homeinsurance.fragments.boost_startup;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.interfaces.SubscriptionPriceInterface;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import uk.co.elnero.android.R;

public class BoostStartup0Fragment extends BaseFragment implements SubscriptionPriceInterface {

    public static String TAG = BoostStartup0Fragment.class.getSimpleName();

    @BindView(R.id.boost_startup_price)
    TextView priceText;

    public static BoostStartup0Fragment newInstance() {
        return new BoostStartup0Fragment();
    }

    @OnClick(R.id.next_button)
    void onNextButtonClick() {
        showFragment(BoostStartup1Fragment.newInstance(), BoostStartup1Fragment.TAG, true);
    }

    @Override
    public void setSubscriptionPrice(String price) {
        // The template must hold one format placeholder for the price. priceText is set by the
        // view binding and cleared by unbind, so this must only be called while the view is bound.
        priceText.setText(String.format(getString(R.string.boost_startup_price_text), price));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_boost_startup_0;
    }

    @Override
    protected void onFragmentReady() {

    }

    @Override
    public void onBillingClientReady(BillingClient billingClient) {
    }

    @Override
    public void getResponseCode(BillingResult responseCode, List<Purchase> list) {

    }

}
