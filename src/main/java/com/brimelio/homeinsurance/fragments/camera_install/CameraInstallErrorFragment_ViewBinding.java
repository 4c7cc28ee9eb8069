/*
 * Injects the two CustomTextViews of CameraInstallErrorFragment, the try-again button and the help
 * text, and sets no listeners. unbind nulls both fields and the target; the target is cleared
 * first, so a repeat call throws.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;

public class CameraInstallErrorFragment_ViewBinding implements Unbinder {

    private CameraInstallErrorFragment target;

    public CameraInstallErrorFragment_ViewBinding(CameraInstallErrorFragment target, View source) {
        this.target = target;

        target.tryAgainButton = Utils.findRequiredViewAsType(source, R.id.camera_install_error_restart_button, "field 'tryAgainButton'", CustomTextView.class);
        // The help view is required even when the fragment leaves its text unchanged, so the
        // layout must always contain it.
        target.cameraInstallationHelp = Utils.findRequiredViewAsType(source, R.id.camera_installation_help, "field 'cameraInstallationHelp'", CustomTextView.class);
    }


    @Override
    public void unbind() {
        final CameraInstallErrorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tryAgainButton = null;
        target.cameraInstallationHelp = null;
    }

}
