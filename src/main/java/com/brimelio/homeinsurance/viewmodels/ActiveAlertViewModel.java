/*
 * Builds the dashboard alert for one incident: a title, a description and a click handler that
 * opens the incidents log with that incident attached. The title uses the leak string when the
 * human category is exactly "flood" and otherwise the category with its first letter upper-cased.
 * The description embeds an hours-only time string taken from the incident's creation time.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brimelio.homeinsurance.activities.incidents.IncidentsLogActivity;
import com.brimelio.homeinsurance.helpers.DateHelper;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_data.backend.models.Incident;

public class ActiveAlertViewModel extends BaseViewModel {

    private Incident                  incident;
    private static String FLOOD_CATEGORY = "flood";

    public ActiveAlertViewModel(Context context, Incident incident) {
        super(context);
        this.incident = incident;
    }

    public String getActiveAlertTitle() {
        // The human category must be non-null, because equals is called on it directly; the match
        // is case-sensitive, so "Flood" takes the other branch.
        if (incident.getHumanCategory().equals(FLOOD_CATEGORY))
            return context.getString(R.string.dashboard_active_alert_title,
                    context.getString(R.string.active_indicents_leak));
        else
            return context.getString(R.string.dashboard_active_alert_title,
                    capitaliseFirstLetter(incident.getHumanCategory()));
    }

    public String getActiveAlertDescription() {
        return context.getString(R.string.dashboard_active_alert_description,
                getRelativeTimeSpan());
    }

    private String capitaliseFirstLetter(String text) {
        // Needs at least one character, since substring(0, 1) throws on an empty string; for
        // example "fire" becomes "Fire" and the rest is left unchanged.
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    private String getRelativeTimeSpan() {
        return DateHelper.getOnlyHoursString(incident.getCreatedAt());
    }

    public View.OnClickListener getOnClickListener() {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent newIntent = new Intent(context, IncidentsLogActivity.class);
                // The incident travels in the intent under the key "incident.data", so the opened
                // screen must read it with that same key.
                newIntent.putExtra("incident.data", incident);
                context.startActivity(newIntent);
            }
        };
    }
}
