/*
 * Binds the two views of an ActivityZonesTableViewHolder row, a camera name label and a set-zone
 * container, from the source view into the holder. unbind releases them and can run only once.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class ActivityZonesTableViewHolder_ViewBinding implements Unbinder {
  private ActivityZonesTableViewHolder target;

  public ActivityZonesTableViewHolder_ViewBinding(ActivityZonesTableViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required and typed, so a missing id, or a view of another class, throws
    // IllegalStateException.
    target.cameraName = Utils.findRequiredViewAsType(source, R.id.item_camera_name, "field 'cameraName'", TextView.class);
    target.setZone = Utils.findRequiredViewAsType(source, R.id.item_set_zone_layout, "field 'setZone'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivityZonesTableViewHolder target = this.target;
    // A repeated unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraName = null;
    target.setZone = null;
  }
}
