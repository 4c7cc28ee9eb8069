/*
 * Connects a DevicesViewHolder to its room name text, camera scroll view and nested device list
 * under source. All three lookups are required and typed. unbind sets the fields to null and
 * detaches the holder, and can run only once.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelio.homeinsurance.ui.camera.CamerasScrollViewForOnePageDashboard;
import com.brimelio.homeinsurance.ui.recyler_view.CustomRecyclerView;

import uk.co.elnero.android.R;

public class DevicesViewHolder_ViewBinding implements Unbinder {
  private DevicesViewHolder target;

  public DevicesViewHolder_ViewBinding(DevicesViewHolder target, View source) {
    this.target = target;

    target.devicesRoomName = Utils.findRequiredViewAsType(source, R.id.devices_room_name, "field 'devicesRoomName'", TextView.class);
    // The view with this id must be a CamerasScrollViewForOnePageDashboard; any other class throws
    // IllegalStateException naming devicesCamerasScrollView.
    target.devicesCamerasScrollView = Utils.findRequiredViewAsType(source, R.id.devices_camera_scrollview, "field 'devicesCamerasScrollView'", CamerasScrollViewForOnePageDashboard.class);
    // The same rule applies to the list: it must be a CustomRecyclerView.
    target.devicesList = Utils.findRequiredViewAsType(source, R.id.devices_list, "field 'devicesList'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    DevicesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devicesRoomName = null;
    target.devicesCamerasScrollView = null;
    // Only the holder's reference is dropped; the list itself is not changed here.
    target.devicesList = null;
  }
}
