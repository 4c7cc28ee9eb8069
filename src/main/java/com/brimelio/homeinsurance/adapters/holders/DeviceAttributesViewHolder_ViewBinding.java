/*
 * Fills the two text fields of a DeviceAttributesViewHolder, an attribute name and its value, from
 * views under the source view, and unbind sets them back to null.
 */
package com.brimelio.homeinsurance.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class DeviceAttributesViewHolder_ViewBinding implements Unbinder {
  private DeviceAttributesViewHolder target;

  public DeviceAttributesViewHolder_ViewBinding(DeviceAttributesViewHolder target, View source) {
    this.target = target;

    // Both ids are required TextViews; if one is missing, construction throws
    // IllegalStateException naming the field, for example 'attibuteName'.
    target.attibuteName = Utils.findRequiredViewAsType(source, R.id.device_details_attribute_name, "field 'attibuteName'", TextView.class);
    target.attibuteValue = Utils.findRequiredViewAsType(source, R.id.device_details_attribute_value, "field 'attibuteValue'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceAttributesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no view references until a new binding is created for it.
    target.attibuteName = null;
    target.attibuteValue = null;
  }
}
