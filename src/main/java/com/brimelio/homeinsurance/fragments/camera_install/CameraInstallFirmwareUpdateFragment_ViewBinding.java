/*
 * Ties one close button in the firmware-update layout to its fragment while the view lives, and
 * lets unbind undo that exactly once.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

/**
 * Links camera_install_firmware_update_close_button to closeScreenOnClick.
 */
public class CameraInstallFirmwareUpdateFragment_ViewBinding implements Unbinder {

    private CameraInstallFirmwareUpdateFragment target;

    private View viewClose;

    public CameraInstallFirmwareUpdateFragment_ViewBinding(final CameraInstallFirmwareUpdateFragment target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout lacks that id; the quoted text names the method in the
        // error.
        view = Utils.findRequiredView(source, R.id.camera_install_firmware_update_close_button, "method 'closeScreenOnClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeScreenOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        final CameraInstallFirmwareUpdateFragment target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener stops the old view from keeping the fragment reachable.
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
