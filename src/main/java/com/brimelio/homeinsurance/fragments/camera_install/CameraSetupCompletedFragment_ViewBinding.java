/*
 * Binds the setup-completed button into CameraSetupCompletedFragment.setupCompleteButton; unbind
 * nulls it and throws if the binding was already cleared.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;

public class CameraSetupCompletedFragment_ViewBinding implements Unbinder {
  private CameraSetupCompletedFragment target;

  public CameraSetupCompletedFragment_ViewBinding(CameraSetupCompletedFragment target,
      View source) {
    this.target = target;

    // Fails with an exception naming setupCompleteButton if the id is missing or the view is not a
    // CustomTextView.
    target.setupCompleteButton = Utils.findRequiredViewAsType(source, R.id.camera_install_setup_completed_button, "field 'setupCompleteButton'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CameraSetupCompletedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setupCompleteButton = null;
  }
}
