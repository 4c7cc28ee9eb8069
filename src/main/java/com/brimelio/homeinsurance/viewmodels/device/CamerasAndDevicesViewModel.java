/*
 * Groups the dashboard's things by category for its sections. setThings copies the given list;
 * aggregateCamerasAndDevicesWithinSameRoom rebuilds the groups from that copy, so it must run
 * after setThings for the groups to reflect the new things. Camera things, found by
 * CameraDataHelper rather than by their category, always form the first group; the other
 * categories follow in first-seen order, and empty groups are dropped. getCameras and getDevices
 * split one group, by index, into camera-like things and the rest.
 */
package com.brimelio.homeinsurance.viewmodels.device;

import android.content.Context;

import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.helpers.CameraDataHelper;
import com.brimelio.homeinsurance.helpers.TrialHelper;
import com.brimelio.homeinsurance.viewmodels.BaseViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import uk.co.elnero.android.core_data.backend.models.DeviceTypes;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_tenant.TenantManager;

/**
 * Groups the dashboard's things by their category, cameras first. The cameras' group ends with
 * the subscription offer tile unless the tenant has no boost or the offer was closed today.
 */
public class CamerasAndDevicesViewModel extends BaseViewModel {
    private final DataManager dataManager;
    private final TenantManager tenantManager;
    /**
     * Input copied by setThings.
     */
    private final List<Thing> things = new ArrayList<>();
    /**
     * Output of the last aggregation; positions index this list.
     */
    private final List<List<Thing>> groups = new ArrayList<>();

    public CamerasAndDevicesViewModel(Context context, DataManager dataManager, TenantManager tenantManager) {
        super(context);
        this.dataManager = dataManager;
        this.tenantManager = tenantManager;
    }

    public void setThings(List<Thing> things) {
        // Copying keeps later changes to the caller's list out of the groups.
        this.things.clear();
        if (things != null) this.things.addAll(things);
    }

    public void aggregateCamerasAndDevicesWithinSameRoom() {
        // Cleared first so repeated calls do not add groups twice.
        groups.clear();
        Map<String, List<Thing>> byCategory = new LinkedHashMap<>();
        // Seeded first so the camera group leads in the map's insertion order.
        byCategory.put(DeviceTypes.TYPE_CAMERA, new ArrayList<>());
        for (Thing thing : things) {
            String category = CameraDataHelper.isCameraThing(thing) ? DeviceTypes.TYPE_CAMERA
                    : thing.getCategory() == null ? "" : thing.getCategory();
            // Example: categories lock, sensor, lock give two groups, lock then sensor; a null
            // category joins the "" group.
            if (!byCategory.containsKey(category)) byCategory.put(category, new ArrayList<>());
            byCategory.get(category).add(thing);
        }
        List<Thing> cameras = byCategory.get(DeviceTypes.TYPE_CAMERA);
        // The offer needs at least one camera and goes at the end of the camera group.
        if (!cameras.isEmpty() && isOfferShown()) cameras.add(createOffer());
        // Empty groups are skipped, so with no cameras position 0 is the first other category.
        for (List<Thing> group : byCategory.values()) {
            if (!group.isEmpty()) groups.add(group);
        }
    }

    /**
     * After this both lists are empty until the next setThings and aggregation.
     */
    public void clearData() {
        things.clear();
        groups.clear();
    }

    public List<List<Thing>> getCamerasAndDevicesWithinSameRoomList() {
        return groups;
    }

    /**
     * position must be a valid index into groups. The offer tile counts as a camera here.
     */
    public List<Thing> getCameras(int position) {
        List<Thing> cameras = new ArrayList<>();
        for (Thing thing : groups.get(position)) {
            if (CameraDataHelper.isCameraThing(thing) || DeviceTypes.TYPE_AD.equals(thing.getCategory())) cameras.add(thing);
        }
        return cameras;
    }

    /**
     * The complement of getCameras for the same group.
     */
    public List<Thing> getDevices(int position) {
        List<Thing> devices = new ArrayList<>();
        for (Thing thing : groups.get(position)) {
            if (!CameraDataHelper.isCameraThing(thing) && !DeviceTypes.TYPE_AD.equals(thing.getCategory())) devices.add(thing);
        }
        return devices;
    }

    private boolean isOfferShown() {
        // Without the boost feature the offer never shows.
        if (!tenantManager.isBoostFeatureAvailable()) return false;
        // The strip writes the day of the year the offer was closed with PrefsHelper.setInt.
        String key = TrialHelper.isAutoEnrollBoostActive(dataManager) ? "trialAdLastShownOn" : "adLastShownOn";
        // The default of -1 never equals a day of the year, so the offer shows until it is first
        // closed.
        int closedOn = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getInt(key, -1);
        // Only the day of the year is compared, not the year.
        return closedOn != Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    private Thing createOffer() {
        // Id and category are both TYPE_AD, which is what getCameras and CameraItemViewModel.isAd
        // test.
        Thing offer = new Thing();
        offer.setId(DeviceTypes.TYPE_AD);
        offer.setCategory(DeviceTypes.TYPE_AD);
        return offer;
    }
}
