/*
 * Binds a DeviceViewHolder's device image and location text to views under the source view. unbind
 * clears both and can run only once.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class DeviceViewHolder_ViewBinding implements Unbinder {
  private DeviceViewHolder target;

  public DeviceViewHolder_ViewBinding(DeviceViewHolder target, View source) {
    this.target = target;

    // An ImageView is required here and a TextView on the next line; if either is missing or of
    // another class, construction throws.
    target.deviceImage = Utils.findRequiredViewAsType(source, R.id.device_image, "field 'deviceImage'", ImageView.class);
    target.deviceLocation = Utils.findRequiredViewAsType(source, R.id.device_location, "field 'deviceLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceImage = null;
    target.deviceLocation = null;
  }
}
