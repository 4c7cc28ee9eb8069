/*
 * Holds one room section's views: the room name, a camera scroll view and a nested device list,
 * all filled by DevicesViewHolder_ViewBinding.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.ui.camera.CamerasScrollViewForOnePageDashboard;
import com.brimelio.homeinsurance.ui.recyler_view.CustomRecyclerView;

import uk.co.elnero.android.R;

public class DevicesViewHolder extends BaseViewHolder {

    @BindView(R.id.devices_room_name)
    public TextView devicesRoomName;
    /**
     * The binding checks the view found for this id against exactly this custom class.
     */
    @BindView(R.id.devices_camera_scrollview)
    public CamerasScrollViewForOnePageDashboard devicesCamerasScrollView;
    @BindView(R.id.devices_list)
    public CustomRecyclerView devicesList;


    public DevicesViewHolder(View itemView) {
        super(itemView);
    }

}
