/*
 * Binds the unbox screen's start button into CameraInstallUnboxFragment.startButton and clears it
 * on unbind, which throws if called a second time.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class CameraInstallUnboxFragment_ViewBinding implements Unbinder {
  private CameraInstallUnboxFragment target;

  public CameraInstallUnboxFragment_ViewBinding(CameraInstallUnboxFragment target, View source) {
    this.target = target;

    // Throws with the field name in the message if the layout lacks this id or the view is not a
    // TextView.
    target.startButton = Utils.findRequiredViewAsType(source, R.id.camera_install_unbox_start_button, "field 'startButton'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraInstallUnboxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startButton = null;
  }
}
