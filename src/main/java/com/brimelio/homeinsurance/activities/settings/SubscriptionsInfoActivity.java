/*
 * Fetches the subscription list from the backend and shows one row per subscription with its name,
 * status and end date. Results are observed on the main thread because they fill the list views
 * directly. A request error shows the general error dialog; an empty list shows the empty view.
 */
package com.brimelio.homeinsurance.activities.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.helpers.DateHelper;
import com.brimelio.homeinsurance.models.SubscriptionsList;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;

/**
 * Lists the home's subscriptions from the backend with their status and end date.
 */
public class SubscriptionsInfoActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_simple_list;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.settings_subscriptions_manage));
        subscriptions.add(apiClient.getSubscriptionInformation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubscriptionsList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a dialog is shown on error; the list is left as it was.
                        DialogHelper.showGeneralErrorMessage(SubscriptionsInfoActivity.this);
                    }

                    @Override
                    public void onNext(SubscriptionsList list) {
                        List<String> rows = new ArrayList<>();
                        // Unlike the arming rules screen, the list here is not checked for null
                        // before it is read.
                        for (SubscriptionsList.Subscription subscription : list.getSubscriptions()) {
                            // A missing expiry date skips parsing and leaves end null, so the row
                            // shows "-" in place of a date.
                            Date end = subscription.getExpiresAt() == null ? null : DateHelper.parserAllDateFormats(subscription.getExpiresAt());
                            rows.add(getString(R.string.subscriptions_info_row, subscription.getName(), subscription.getStatus(),
                                    end == null ? "-" : DateFormat.getDateInstance().format(end)));
                        }
                        ListView listView = findViewById(R.id.simple_list);
                        listView.setAdapter(new ArrayAdapter<>(SubscriptionsInfoActivity.this, android.R.layout.simple_list_item_1, rows));
                        // The empty view shows only when there were no subscriptions to list.
                        findViewById(R.id.simple_list_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }));
    }
}
