/*
 * Asks the backend for the current home's scheduled arming rules and lists one formatted row per
 * rule. Results are observed on the main thread because they fill the list views directly. A
 * request error shows the general error dialog, and an empty or null answer shows the empty view
 * instead of rows.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.models.ScheduledArmingConfigurationModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;

/**
 * Lists the home's scheduled arming rules from the backend: the days, and when it arms and
 * disarms.
 */
public class SecuritySchedulingActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_simple_list;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.settings_security_scheduling));
        // The request uses the id of the current home from the local database.
        subscriptions.add(apiClient.getScheduledArmingConfiguration(dataManager.getDataBaseManager().getCurrentHome().getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ScheduledArmingConfigurationModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a dialog is shown on error; the list is left as it was.
                        DialogHelper.showGeneralErrorMessage(SecuritySchedulingActivity.this);
                    }

                    @Override
                    public void onNext(List<ScheduledArmingConfigurationModel> rules) {
                        List<String> rows = new ArrayList<>();
                        // A null answer is handled as no rules, leaving rows empty so the empty
                        // view is shown.
                        if (rules != null) {
                            for (ScheduledArmingConfigurationModel rule : rules) {
                                // Each rule gives one row of its days, joined with commas, and its
                                // arm and disarm times; for example days Mon and Tue give "Mon,
                                // Tue".
                                rows.add(getString(R.string.security_scheduling_rule, TextUtils.join(", ", rule.getDays()), rule.getArmAt(), rule.getDisarmAt()));
                            }
                        }
                        ListView list = findViewById(R.id.simple_list);
                        list.setAdapter(new ArrayAdapter<>(SecuritySchedulingActivity.this, android.R.layout.simple_list_item_1, rows));
                        findViewById(R.id.simple_list_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }));
    }
}
