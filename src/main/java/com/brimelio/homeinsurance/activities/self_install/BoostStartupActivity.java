package com.brimelio.homeinsurance.activities.self_install;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brimelio.Constants;
import com.brimelio.homeinsurance.billing.BillingManager;
import com.brimelio.homeinsurance.fragments.boost_startup.BoostStartup0Fragment;

import uk.co.elnero.android.R;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;

/**
 * The boost walkthrough, pages 0 to 3. The first page shows the subscription's store price.
 */
public class BoostStartupActivity extends InstallActivity {
    private BillingManager billingManager;

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.boost_startup_title));
        if (savedInstanceState == null) {
            replaceFragment(BoostStartup0Fragment.newInstance(), BoostStartup0Fragment.TAG, false);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The first page's views exist once the screen is resumed; the price can then be shown.
        Fragment first = getSupportFragmentManager().findFragmentByTag(BoostStartup0Fragment.TAG);
        if (billingManager == null && first instanceof BoostStartup0Fragment && first.getView() != null) {
            billingManager = new BillingManager(this, this, Constants.getSubscriptionItem(getApplication()), (BoostStartup0Fragment) first);
        }
    }

    /** Starts the app again from its first screen. */
    public void restartApplication() {
        startActivity(new Intent(this, OnboardingActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
