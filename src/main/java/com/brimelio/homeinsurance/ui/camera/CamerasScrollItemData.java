/*
 * Each constructor sets only its own kind of holder, so the other holder getter returns null.
 * Callers tell camera tiles from offer tiles by which holder is set. The CameraItemViewModel is
 * kept for both kinds.
 */
package com.brimelio.homeinsurance.ui.camera;

import com.brimelio.homeinsurance.adapters.holders.CameraViewHolder;
import com.brimelio.homeinsurance.adapters.holders.SubscriptionAdViewHolder;
import com.brimelio.homeinsurance.viewmodels.camera.CameraItemViewModel;

/**
 * One tile of the camera strip: its view holder (a camera or an offer) and its data.
 */
public class CamerasScrollItemData {
    /**
     * Not final, because each holder is assigned by only one of the two constructors.
     */
    private CameraViewHolder viewHolder;
    private SubscriptionAdViewHolder subscriptionAdViewHolder;
    private final CameraItemViewModel itemDataViewModel;

    public CamerasScrollItemData(CameraViewHolder viewHolder, CameraItemViewModel itemDataViewModel) {
        this.viewHolder = viewHolder;
        this.itemDataViewModel = itemDataViewModel;
    }

    public CamerasScrollItemData(SubscriptionAdViewHolder adViewHolder, CameraItemViewModel itemDataViewModel) {
        this.subscriptionAdViewHolder = adViewHolder;
        this.itemDataViewModel = itemDataViewModel;
    }

    public CameraViewHolder getViewHolder() {
        return viewHolder;
    }

    public SubscriptionAdViewHolder getSubscriptionAdViewHolder() {
        return subscriptionAdViewHolder;
    }

    public CameraItemViewModel getItemDataViewModel() {
        return itemDataViewModel;
    }
}
