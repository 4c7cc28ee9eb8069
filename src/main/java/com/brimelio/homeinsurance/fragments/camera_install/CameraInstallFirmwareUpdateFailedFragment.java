/*
 * Shown when a camera firmware update fails: its cancel button stops the firmware update handlers
 * held by the host's install helper, then moves the host CameraInstallActivity to its
 * setup-complete screen.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;

public class CameraInstallFirmwareUpdateFailedFragment extends BaseFragment {

    public static final String TAG = CameraInstallFirmwareUpdateFailedFragment.class.getSimpleName();
    @BindView(R.id.camera_install_firmware_update_failed_cancel_button)
    CustomTextView cancelButton;

    public static CameraInstallFirmwareUpdateFailedFragment newInstance() {
        Bundle args = new Bundle();

        CameraInstallFirmwareUpdateFailedFragment fragment = new CameraInstallFirmwareUpdateFailedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        initListeners();
    }

    private void initListeners() {
        // The update handlers are stopped before the screen changes, so leaving this screen
        // through cancel also stops them.
        cancelButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Both host calls cast getActivity, so they are skipped once the fragment is
                // detached.
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                ((CameraInstallActivity) getActivity()).getHualaiInstallHelper().stopFirmwareUpdateHandlers();
                ((CameraInstallActivity) getActivity()).showSetupCompleteFragment();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_camera_install_firmware_update_failed;
    }
}
