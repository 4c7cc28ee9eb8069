/*
 * Attaches the type image and type name views of a DeviceTypeViewHolder to views found under
 * source, and detaches them in unbind.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;

public class DeviceTypeViewHolder_ViewBinding implements Unbinder {
  private DeviceTypeViewHolder target;

  public DeviceTypeViewHolder_ViewBinding(DeviceTypeViewHolder target, View source) {
    this.target = target;

    target.typeImage = Utils.findRequiredViewAsType(source, R.id.device_type_image, "field 'typeImage'", ImageView.class);
    // The name must be a CustomTextView; an ordinary TextView with this id fails the typed lookup.
    target.typeName = Utils.findRequiredViewAsType(source, R.id.device_type_name, "field 'typeName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    DeviceTypeViewHolder target = this.target;
    // Rejects a repeated unbind by throwing, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeImage = null;
    target.typeName = null;
  }
}
