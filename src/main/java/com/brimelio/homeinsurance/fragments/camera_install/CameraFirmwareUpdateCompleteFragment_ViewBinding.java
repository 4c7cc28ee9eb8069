/*
 * Injects the finish button of CameraFirmwareUpdateCompleteFragment by id and sets no listener,
 * because the fragment subscribes to its clicks itself. unbind nulls the button and the target,
 * and throws if called a second time.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;

public class CameraFirmwareUpdateCompleteFragment_ViewBinding implements Unbinder {

    private CameraFirmwareUpdateCompleteFragment target;

    public CameraFirmwareUpdateCompleteFragment_ViewBinding(CameraFirmwareUpdateCompleteFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or if the view found is not a
        // CustomTextView.
        target.finishButton = Utils.findRequiredViewAsType(source, R.id.camera_firmware_update_complete_button, "field 'finishButton'", CustomTextView.class);
    }


    @Override
    public void unbind() {
        final CameraFirmwareUpdateCompleteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.finishButton = null;
    }

}
