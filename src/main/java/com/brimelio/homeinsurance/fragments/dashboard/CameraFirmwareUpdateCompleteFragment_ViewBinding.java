/*
 * Binds the finish button into CameraFirmwareUpdateCompleteFragment.finishButton and clears it on
 * unbind, throwing if unbind is repeated.
 */
package com.brimelio.homeinsurance.fragments.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;

public class CameraFirmwareUpdateCompleteFragment_ViewBinding implements Unbinder {
  private CameraFirmwareUpdateCompleteFragment target;

  public CameraFirmwareUpdateCompleteFragment_ViewBinding(
      CameraFirmwareUpdateCompleteFragment target, View source) {
    this.target = target;

    // The lookup's exception names this description when the id is missing or the view is not a
    // CustomTextView.
    target.finishButton = Utils.findRequiredViewAsType(source, R.id.camera_firmware_update_complete_button, "field 'finishButton'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CameraFirmwareUpdateCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishButton = null;
  }
}
