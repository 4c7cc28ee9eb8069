/*
 * Supplies the values for one home row: a title from the home and the current user, the address as
 * a subtitle, a house drawable and an incident icon. A null home is replaced by an empty Home, so
 * the getters do not need their own null checks on it.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;

import com.brimelio.homeinsurance.helpers.IncidentHelper;
import com.brimelio.homeinsurance.helpers.PrepareDataHelper;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.home.Home;

public class HomeViewModel extends BaseViewModel {

    private User currentUser;
    private Home home = new Home();

    public HomeViewModel(Context context, User currentUser, Home home) {
        super(context);
        this.currentUser = currentUser;
        if (home != null) this.home = home;
    }

    public String getTitle() {
        return PrepareDataHelper.getHomeName(home, currentUser);
    }

    public String getSubTitle() {
        return home.getAddress() != null ? home.getAddress() : "";
    }

    public int getDrawableResources() {
        boolean hasAlert = home.getActiveIncidents() != null && home.getActiveIncidents().size() > 0;
        // Any non-empty list of active incidents selects the red house; a null or empty list
        // selects the green one.
        return hasAlert ? R.drawable.red_house_fire : R.drawable.green_house;
    }

    public int getIncidentIcon() {
        boolean hasAlert = home.getActiveIncidents() != null && home.getActiveIncidents().size() > 0;
        // Only the first active incident decides the icon; with none, "" is passed to the helper.
        String category = hasAlert ? home.getActiveIncidents().get(0).getCategory() : "";
        return IncidentHelper.getIconForTypeWithMargin(category);
    }

    public long getId() {
        if (home.getId() == null) return 0;
        // The string id must be numeric, or Integer.valueOf throws; a null id gives 0.
        return Integer.valueOf(home.getId());
    }

    public Home getHome() {
        return home;
    }

    public int getItemType() {
        return 0;
    }
}
