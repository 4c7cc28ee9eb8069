/*
 * Drives the dashboard list, where each row is one group of Things built by
 * CamerasAndDevicesViewModel, showing the group's name, a strip of its cameras and a nested list
 * of its devices. addCamerasAndDevices rebuilds the groups and creates one ThingsAdapter per
 * group, kept at the same index as the group list, and the bind step reads both by adapter
 * position. updateThing passes a changed Thing to each nested adapter that holds it. Trial state
 * and remaining trial days are read once in the constructor and handed to every camera strip on
 * bind.
 */
package com.brimelio.homeinsurance.adapters.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.homeinsurance.adapters.ThingsAdapter;
import com.brimelio.homeinsurance.adapters.callbacks.CameraAdapterCallback;
import com.brimelio.homeinsurance.adapters.holders.ActiveAlertsViewHolder;
import com.brimelio.homeinsurance.adapters.holders.BaseViewHolder;
import com.brimelio.homeinsurance.adapters.holders.DevicesViewHolder;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.helpers.TrialHelper;
import com.brimelio.homeinsurance.utils.stickyheaders.StickyHeaderLayoutManager;
import com.brimelio.homeinsurance.viewmodels.ActiveAlertViewModel;
import com.brimelio.homeinsurance.viewmodels.device.CamerasAndDevicesViewModel;
import com.brimelio.homeinsurance.viewmodels.device.ThingsViewModel;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_tenant.TenantManager;

/**
 * Dashboard adapter with all the different view holders
 */
public class DashboardAdapter extends RecyclerView.Adapter<BaseViewHolder>{
    private Context context;
    private CamerasAndDevicesViewModel camerasAndDevicesViewModel;
    private List<ActiveAlertViewModel> activeAlertViewModels = new ArrayList<>();
    /**
     * One nested adapter per group at the same index as the group list; onBindDevices reads it by
     * position, so both must be rebuilt together, as addCamerasAndDevices does.
     */
    private List<ThingsAdapter> thingsAdapters = new ArrayList<>();

    /**
     * Stays 0 unless the auto-enroll boost is active when the adapter is built; it is not
     * recomputed later.
     */
    private int trialDays = 0;
    private CameraAdapterCallback cameraAdapterCallback;
    private DataManager dataManager;
    private Boolean isTrial;
    private TenantManager tenantManager;

    public DashboardAdapter(Context context, DataManager dataManager, CameraAdapterCallback callback, TenantManager tenantManager){
        this.context = context;
        camerasAndDevicesViewModel = new CamerasAndDevicesViewModel(context, dataManager, tenantManager);
        cameraAdapterCallback = callback;

        this.isTrial = TrialHelper.isAutoEnrollBoostActive(dataManager);
        this.tenantManager = tenantManager;
        this.dataManager = dataManager;
        // Days left are worked out from the subscription end date only during the trial, once per
        // adapter instance.
        if(isTrial) trialDays = TrialHelper.daysToFinishTrial(dataManager.getSubscriptionEndDate());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // 0: active alert, 2: devices
        switch (viewType){
            case 0 : {
                View view = layoutInflater.inflate(R.layout.item_active_alert, parent, false);
                return new ActiveAlertsViewHolder(view);
            }
            case 2 : {
                View view = layoutInflater.inflate(R.layout.item_devices, parent, false);
                return new DevicesViewHolder(view);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Dispatches on the holder's view type and casts to the holder class that
        // onCreateViewHolder made for that type.
        switch (holder.getItemViewType()){
            case 0: {
                onBindActiveAlerts((ActiveAlertsViewHolder)holder, position);
                break;
            }
            case 2: {
                onBindDevices((DevicesViewHolder)holder, position);
                break;
            }
        }
    }

    /**
     * Header only at position 0 and the last-item divider only at the alert count minus one; both
     * branches set visibility so a recycled holder is fully reset.
     */
    private void onBindActiveAlerts(ActiveAlertsViewHolder currentViewHolder, int position){
        //This is to make sure that if holder is reused, items gone will remain gone
        if(position != 0){
            currentViewHolder.activeAlertHeader.setVisibility(View.GONE);
            currentViewHolder.activeAlertHeaderDivider.setVisibility(View.GONE);
        }else{
            currentViewHolder.activeAlertHeader.setVisibility(View.VISIBLE);
            currentViewHolder.activeAlertHeaderDivider.setVisibility(View.VISIBLE);
        }

        if(position == activeAlertViewModels.size()-1){
            currentViewHolder.activeAlertLastItemDivider.setVisibility(View.VISIBLE);
            currentViewHolder.activeAlertItemDivider.setVisibility(View.GONE);
        }else{
            currentViewHolder.activeAlertLastItemDivider.setVisibility(View.GONE);
            currentViewHolder.activeAlertItemDivider.setVisibility(View.VISIBLE);
        }

        currentViewHolder.activeAlertTitle.setText(activeAlertViewModels.get(position).getActiveAlertTitle());
        currentViewHolder.activeAlertDescription.setText(activeAlertViewModels.get(position).getActiveAlertDescription());
        currentViewHolder.itemView.setOnClickListener(activeAlertViewModels.get(position).getOnClickListener());
    }

    private void onBindDevices(DevicesViewHolder currentViewHolder, int position){
        // The label comes from the category of the group's first Thing, so each group needs at
        // least one Thing; the "Cameras" category is shown as a localized string, any other
        // category as is.
        if(camerasAndDevicesViewModel.getCamerasAndDevicesWithinSameRoomList().get(position).get(0).getCategory().equals("Cameras")) {
            currentViewHolder.devicesRoomName.setText(context.getString(R.string.dashboard_cameras_category_name));
        }else{
            currentViewHolder.devicesRoomName.setText(camerasAndDevicesViewModel.getCamerasAndDevicesWithinSameRoomList().get(position).get(0).getCategory());
        }

        //Add Cameras
        if(!camerasAndDevicesViewModel.getCameras(position).isEmpty()) {
            // Trial days, data manager, cameras and callback are set on every bind, so a recycled
            // strip shows the cameras of its new position.
            currentViewHolder.devicesCamerasScrollView.setTrialDays(trialDays);
            currentViewHolder.devicesCamerasScrollView.setDataManager(dataManager);
            currentViewHolder.devicesCamerasScrollView.addOrUpdateCameras(camerasAndDevicesViewModel.getCameras(position));
            currentViewHolder.devicesCamerasScrollView.setCallback(cameraAdapterCallback);
            currentViewHolder.devicesCamerasScrollView.setVisibility(View.VISIBLE);
        }else{
            currentViewHolder.devicesCamerasScrollView.setVisibility(View.GONE);
        }

        //Add Devices
        if(!camerasAndDevicesViewModel.getDevices(position).isEmpty()) {
            // The nested list gets a fixed height of device count times devices_item_height plus
            // one pixel; for example 3 devices at 56px give 169px.
            LinearLayout.LayoutParams currentParams = (LinearLayout.LayoutParams) currentViewHolder.devicesList.getLayoutParams();
            currentParams.height = camerasAndDevicesViewModel.getDevices(position).size() * currentViewHolder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.devices_item_height) + 1;
            currentViewHolder.devicesList.setLayoutParams(currentParams);

            // Uses the prebuilt adapter for this position, so thingsAdapters must have an entry
            // for each group, and creates a new StickyHeaderLayoutManager on each bind.
            currentViewHolder.devicesList.setAdapter(thingsAdapters.get(position));
            currentViewHolder.devicesList.setLayoutManager(new StickyHeaderLayoutManager());
            currentViewHolder.devicesList.setVisibility(View.VISIBLE);
        }else{
            currentViewHolder.devicesList.setVisibility(View.GONE);
        }
    }

    /**
     * Every position reports type 2, so every row is created and bound as a devices group.
     */
    @Override
    public int getItemViewType(int position) {
        // Cameras and Devices
        return 2;
    }

    @Override
    public int getItemCount() {
        // One row per group in the grouped list built by addCamerasAndDevices.
        return camerasAndDevicesViewModel.getCamerasAndDevicesWithinSameRoomList().size();
    }

    /**
     * Adds cameras from rooms to the adapter
     * @param things cameras/device list
     */
    public void addCamerasAndDevices(List<Thing> things){
        // Old groups and nested adapters are cleared first so that no stale entry lingers at any
        // index; the view model then regroups the new Things before nested adapters are built.
        clearCamerasAndDevices();
        camerasAndDevicesViewModel.setThings(things);
        camerasAndDevicesViewModel.aggregateCamerasAndDevicesWithinSameRoom();

        for(int index = 0; index < camerasAndDevicesViewModel.getCamerasAndDevicesWithinSameRoomList().size(); index ++){
            // Builds each group's adapter from that group's devices only, with its header hidden,
            // then redraws every row.
            ThingsAdapter thingsAdapter = new ThingsAdapter(context,
                    new ThingsViewModel(context, camerasAndDevicesViewModel.getDevices(index), true),
                    tenantManager);
            thingsAdapter.shouldHeaderBeShown(false);
            thingsAdapters.add(thingsAdapter);
        }
        this.notifyDataSetChanged();
    }

    private void clearCamerasAndDevices(){
        camerasAndDevicesViewModel.clearData();
        thingsAdapters.clear();
    }

    public void updateThing(Thing thing) {
        // Checks every nested adapter without stopping at the first match, so a Thing held by
        // several groups is updated in each; this adapter's own rows and camera strips are not
        // rebound here.
        for (int i = 0; i < thingsAdapters.size(); i++) {
            if(thingsAdapters.get(i).containsThing(thing.getId())) {
                thingsAdapters.get(i).updateThing(thing);
            }
        }
    }
}
