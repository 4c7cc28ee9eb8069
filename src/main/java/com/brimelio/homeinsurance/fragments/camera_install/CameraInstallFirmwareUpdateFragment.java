/*
 * Progress screen for a camera firmware update that acts as a FirmwareUpdateListener: success
 * shows the update-complete screen and failure shows the update-failed screen, both through
 * showFragment with their TAGs. The latest-version and start-clicked callbacks do nothing, and the
 * close button finishes the host activity.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import butterknife.OnClick;

import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.helpers.hualai.FirmwareUpdateListener;

import uk.co.elnero.android.R;

public class CameraInstallFirmwareUpdateFragment extends BaseFragment implements FirmwareUpdateListener {

    public static final String TAG = CameraInstallFirmwareUpdateFragment.class.getSimpleName();

    public static CameraInstallFirmwareUpdateFragment newInstance() {
        return new CameraInstallFirmwareUpdateFragment();
    }

    @Override
    protected void onFragmentReady() {

    }

    @Override
    public void onLatestFirmwareVersionReceived(String latestVersion) {
    }

    @Override
    public void onFirmwareUpdateSuccess() {
        showFragment(CameraFirmwareUpdateCompleteFragment.newInstance(),
                CameraFirmwareUpdateCompleteFragment.TAG, true);
    }

    @Override
    public void onFirmwareUpdateFailed() {
        showFragment(CameraInstallFirmwareUpdateFailedFragment.newInstance(),
                CameraInstallFirmwareUpdateFailedFragment.TAG, true);
    }

    @Override
    public void onStartUpdateClicked() {

    }

    @OnClick(R.id.camera_install_firmware_update_close_button)
    public void closeScreenOnClick() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_camera_install_firmware_update;
    }
}
