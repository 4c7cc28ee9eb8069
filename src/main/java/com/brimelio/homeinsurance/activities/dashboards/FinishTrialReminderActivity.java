/*
 * Computes the days left from the subscription end date the data manager holds and shows them with
 * the plural form for that count. Both buttons finish the screen; the dismiss button first sets
 * the trial_subscription_ad_on_dashboard preference to true.
 */
package com.brimelio.homeinsurance.activities.dashboards;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.settings.SubscriptionOfferActivity;
import com.brimelio.homeinsurance.helpers.TrialHelper;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;

/**
 * Reminds that the boost trial ends soon: shows the days left, opens the offer, or stops the
 * reminder for good.
 */
public class FinishTrialReminderActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_finish_trial_reminder;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        // days fills both the plural choice and the format argument. Example: 1 picks the one form
        // and prints 1.
        int days = TrialHelper.daysToFinishTrial(dataManager.getSubscriptionEndDate());
        ((TextView) findViewById(R.id.trial_reminder_message)).setText(getResources().getQuantityString(R.plurals.trial_reminder_days, days, days));
        findViewById(R.id.trial_reminder_offer).setOnClickListener(v -> {
            // Finishing after starting the offer keeps back from the offer from returning here.
            startActivity(new Intent(this, SubscriptionOfferActivity.class));
            finish();
        });
        findViewById(R.id.trial_reminder_dismiss).setOnClickListener(v -> {
            new PrefsHelper(this).setBoolean("trial_subscription_ad_on_dashboard", true);
            finish();
        });
    }
}
