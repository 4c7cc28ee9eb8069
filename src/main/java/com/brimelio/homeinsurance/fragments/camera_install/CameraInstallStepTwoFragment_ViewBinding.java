/*
 * Looks up four views in the given view tree and assigns them to the fragment's Wi-Fi name, Wi-Fi
 * password, show-password and connect fields, then clears those fields on unbind. The constructor
 * has to run against the inflated layout before the fragment touches these fields, and unbind may
 * run only once, since a second call throws.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import uk.co.elnero.android.R;

public class CameraInstallStepTwoFragment_ViewBinding implements Unbinder {
  private CameraInstallStepTwoFragment target;

  public CameraInstallStepTwoFragment_ViewBinding(CameraInstallStepTwoFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view is not of the stated type, so a layout change shows up here rather than as a later
    // null.
    target.wifiNameInput = Utils.findRequiredViewAsType(source, R.id.camera_install_step_two_wifi_name_input, "field 'wifiNameInput'", MaterialEditText.class);
    target.wifiPasswordInput = Utils.findRequiredViewAsType(source, R.id.camera_install_step_two_wifi_password_input, "field 'wifiPasswordInput'", MaterialEditText.class);
    target.showPassword = Utils.findRequiredViewAsType(source, R.id.camera_install_step_two_show_password, "field 'showPassword'", ImageView.class);
    target.connectButton = Utils.findRequiredViewAsType(source, R.id.camera_install_step_two_connect_button, "field 'connectButton'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraInstallStepTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiNameInput = null;
    target.wifiPasswordInput = null;
    target.showPassword = null;
    target.connectButton = null;
  }
}
