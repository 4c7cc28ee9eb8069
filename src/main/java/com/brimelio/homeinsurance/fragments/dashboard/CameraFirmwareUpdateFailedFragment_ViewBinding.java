/*
 * Binds the restart and cancel buttons into CameraFirmwareUpdateFailedFragment and nulls both on
 * unbind; a repeated unbind throws IllegalStateException.
 */
package com.brimelio.homeinsurance.fragments.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;

public class CameraFirmwareUpdateFailedFragment_ViewBinding implements Unbinder {
  private CameraFirmwareUpdateFailedFragment target;

  public CameraFirmwareUpdateFailedFragment_ViewBinding(CameraFirmwareUpdateFailedFragment target,
      View source) {
    this.target = target;

    // The lookups run in field order, so a missing restart button id throws before the cancel
    // button is checked, and either failure names its field.
    target.restartButton = Utils.findRequiredViewAsType(source, R.id.camera_firmware_update_failed_restart_button, "field 'restartButton'", CustomTextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.camera_firmware_update_failed_cancel_button, "field 'cancelButton'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CameraFirmwareUpdateFailedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the fields are nulled, so this instance cannot unbind
    // again.
    this.target = null;

    target.restartButton = null;
    target.cancelButton = null;
  }
}
