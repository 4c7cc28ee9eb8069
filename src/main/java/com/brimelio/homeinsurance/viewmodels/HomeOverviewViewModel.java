/*
 * Backs the dashboard's home overview: an auto-arming entry and a row of the current home's
 * people. The constructor counts the home's users and builds sortedUsers, moving users the
 * geofence reports as at home to the front. The position-based getters index into sortedUsers, so
 * positions refer to that reordered list and not to the home's own order. Status and fade-out both
 * depend on the geofencing feature being enabled and on a geofence existing for the home.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brimelio.homeinsurance.activities.account.MyProfileActivity;
import com.brimelio.homeinsurance.activities.people.ManageUserActivity;
import com.brimelio.homeinsurance.data.DataManager;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeActivity;

public class HomeOverviewViewModel extends BaseViewModel {

    private DataManager dataManager;
    private int numberOfUsers;
    private List<User> sortedUsers= new ArrayList<>();

    public HomeOverviewViewModel(Context context, DataManager dataManager) {
        super(context);
        this.dataManager = dataManager;
        // A null user list counts as zero, which leaves sortedUsers empty.
        numberOfUsers=dataManager.getDataBaseManager().getCurrentHome().getUsers() != null ? dataManager.getDataBaseManager().getCurrentHome().getUsers().size() : 0;
        bringAtHomeUsersToTheFront();

    }

    /**
     * Shown when auto-arming is off, the opposite of getUsersVisibility, so exactly one of the two
     * is visible.
     */
    public int getAutoArmingStatusVisibility() {
        return dataManager.getDataBaseManager().getCurrentHome().getAutoArming()
                ? View.GONE : View.VISIBLE;
    }
    public OnSingleClickListener getOnClickListener() {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                context.startActivity(new Intent(context, AutoArmingHomeActivity.class));
            }
        };
    }
    private void bringAtHomeUsersToTheFront(){
        for(int i=0;i<numberOfUsers; i++){
            // The id is parsed only if geofencing is enabled and a geofence exists, because &&
            // stops early; when it is parsed, it must be numeric or Integer.parseInt throws.
            if (dataManager.getDataContainer().isFeatureEnable("geofencing") && dataManager.getGeoFenceData().getGeoFenceForHome(dataManager.getDataBaseManager().getCurrentHome().getId()) !=null &&
                    dataManager.getGeoFenceData().getGeoFenceForHome(dataManager.getDataBaseManager().getCurrentHome().getId())
                            .getPeopleAtHome().contains(Integer.parseInt( dataManager.getDataBaseManager().getCurrentHome().getUsers().get(i).getId())))
            {
                // Each at-home user is inserted at index 0, so at-home users end up in reverse
                // order and the others keep theirs. For example, A, B, C with B and C at home
                // becomes C, B, A.
                sortedUsers.add(0,dataManager.getDataBaseManager().getCurrentHome().getUsers().get(i));
            }else
            {
                sortedUsers.add(dataManager.getDataBaseManager().getCurrentHome().getUsers().get(i));
            }

        }
    }
    public int getUsersVisibility() {
        return dataManager.getDataBaseManager().getCurrentHome().getAutoArming()
                ? View.VISIBLE : View.GONE;
    }

    public String getUserFirstLetter(int position) {
        // The first name must be non-empty, because charAt(0) throws otherwise.
        return String.valueOf(sortedUsers.get(position).getFirstName().charAt(0));
    }

    public String getUserStatus( int position) {
        String status;
        // Away is the default; it is also what comes back when there are no users or geofencing is
        // off.
        status =context.getString(R.string.dashboard_people_user_status_away);
        for(int j=0; j<numberOfUsers; j++){
            if (dataManager.getDataContainer().isFeatureEnable("geofencing") && dataManager.getGeoFenceData().getGeoFenceForHome(dataManager.getDataBaseManager().getCurrentHome().getId())!=null &&
                    dataManager.getGeoFenceData().getGeoFenceForHome(dataManager.getDataBaseManager().getCurrentHome().getId())
                    .getPeopleAtHome().contains(Integer.parseInt(sortedUsers.get(position).getId())))
            {
                status =context.getString(R.string.dashboard_people_user_status_at_home);
            }
        }
        return status;
    }
    public int getUserFadeOutVisibility( int position) {
        // Compares the localised status text, so at-home users show no fade-out and everyone else
        // does.
        return getUserStatus(position).equals(context.getString(R.string.dashboard_people_user_status_at_home))
                ? View.GONE : View.VISIBLE  ;
    }

    public int getNumberOfUsers(){
        return numberOfUsers;
    }
    public OnSingleClickListener getOpenUserDetailsOnClickListener(int position) {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(final View view) {
                // Ids are compared as strings, so the current user opens their own profile and any
                // other user opens the manage screen with the user passed under "user_data".
                if(sortedUsers.get(position).getId().equals(String.valueOf(dataManager.getCurrentUser().getId()))) {
                    Intent intent = new Intent(context, MyProfileActivity.class);
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, ManageUserActivity.class);
                    intent.putExtra("user_data", sortedUsers.get(position));
                    context.startActivity(intent);
                }
            }
        };

    }
}
