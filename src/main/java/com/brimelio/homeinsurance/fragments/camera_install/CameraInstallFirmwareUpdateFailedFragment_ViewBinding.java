/*
 * Injects the cancel button of CameraInstallFirmwareUpdateFailedFragment; the fragment sets its
 * own single-click listener. unbind nulls the button and the target, and a second call throws
 * IllegalStateException.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;

public class CameraInstallFirmwareUpdateFailedFragment_ViewBinding implements Unbinder {

    private CameraInstallFirmwareUpdateFailedFragment target;

    public CameraInstallFirmwareUpdateFailedFragment_ViewBinding(CameraInstallFirmwareUpdateFailedFragment target, View source) {
        this.target = target;

        // Binding fails if the layout has no view with this id or if it is not a CustomTextView.
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.camera_install_firmware_update_failed_cancel_button, "field 'cancelButton'", CustomTextView.class);
    }


    @Override
    public void unbind() {
        final CameraInstallFirmwareUpdateFailedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelButton = null;
    }

}
