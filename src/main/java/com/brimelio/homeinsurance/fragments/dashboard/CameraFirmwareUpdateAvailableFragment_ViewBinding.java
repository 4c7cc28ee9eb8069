/*
 * Binds the start-update button into CameraFirmwareUpdateAvailableFragment.startUpdate and nulls
 * it on unbind; a second unbind throws IllegalStateException.
 */
package com.brimelio.homeinsurance.fragments.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;

public class CameraFirmwareUpdateAvailableFragment_ViewBinding implements Unbinder {
  private CameraFirmwareUpdateAvailableFragment target;

  public CameraFirmwareUpdateAvailableFragment_ViewBinding(
      CameraFirmwareUpdateAvailableFragment target, View source) {
    this.target = target;

    // The fragment subscribes to clicks on this field, so it has to be bound before that
    // subscription is made; a missing id or a wrong view type throws here.
    target.startUpdate = Utils.findRequiredViewAsType(source, R.id.camera_firmware_update_available_start_button, "field 'startUpdate'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CameraFirmwareUpdateAvailableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startUpdate = null;
  }
}
