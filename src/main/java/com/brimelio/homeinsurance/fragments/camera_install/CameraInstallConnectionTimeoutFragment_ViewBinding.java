/*
 * Injects the try-again TextView into CameraInstallConnectionTimeoutFragment; the fragment
 * attaches its own click handler. unbind clears the field and the target, and a second call throws
 * IllegalStateException.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class CameraInstallConnectionTimeoutFragment_ViewBinding implements Unbinder {

    private CameraInstallConnectionTimeoutFragment target;

    public CameraInstallConnectionTimeoutFragment_ViewBinding(CameraInstallConnectionTimeoutFragment target, View source) {
        this.target = target;

        // Fails at bind time if the layout has no view with this id or if that view is not a
        // TextView.
        target.tryAgainButton = Utils.findRequiredViewAsType(source, R.id.camera_install_connection_timeout_try_again_button, "field 'tryAgainButton'", TextView.class);
    }


    @Override
    public void unbind() {
        final CameraInstallConnectionTimeoutFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tryAgainButton = null;
    }

}
