/*
 * Connects the four diagnostic value views to the fragment's macAddress, network, ipAddress and
 * firmwareVersion fields, and nulls them on unbind. The fragment's initViews writes to these
 * fields, so this constructor must have run against the inflated view first.
 */
package com.brimelio.homeinsurance.fragments.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;

public class HualaiCameraAdvancedDiagnosticsFragment_ViewBinding implements Unbinder {
  private HualaiCameraAdvancedDiagnosticsFragment target;

  public HualaiCameraAdvancedDiagnosticsFragment_ViewBinding(
      HualaiCameraAdvancedDiagnosticsFragment target, View source) {
    this.target = target;

    // Every lookup is required: a layout without one of these ids, or with a view that is not a
    // CustomTextView, throws an exception naming the field.
    target.macAddress = Utils.findRequiredViewAsType(source, R.id.camera_mac_address_value, "field 'macAddress'", CustomTextView.class);
    target.network = Utils.findRequiredViewAsType(source, R.id.camera_network_value, "field 'network'", CustomTextView.class);
    target.ipAddress = Utils.findRequiredViewAsType(source, R.id.camera_ip_address_value, "field 'ipAddress'", CustomTextView.class);
    target.firmwareVersion = Utils.findRequiredViewAsType(source, R.id.camera_firmware_version_value, "field 'firmwareVersion'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    HualaiCameraAdvancedDiagnosticsFragment target = this.target;
    // Guards against a second unbind; the target field also serves as the already-cleared flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.macAddress = null;
    target.network = null;
    target.ipAddress = null;
    target.firmwareVersion = null;
  }
}
