/*
 * Shown after a camera firmware update succeeds: once the view is ready it subscribes to clicks on
 * the finish button and asks the hosting CameraInstallActivity to restart the application. The
 * subscription is added to the base class's compositeDisposable, so it stays active until that
 * shared container is cleared.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.os.Bundle;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;

public class CameraFirmwareUpdateCompleteFragment extends BaseFragment {

    public static final String TAG = CameraFirmwareUpdateCompleteFragment.class.getSimpleName();
    @BindView(R.id.camera_firmware_update_complete_button)
    CustomTextView finishButton;

    public static CameraFirmwareUpdateCompleteFragment newInstance() {

        // The arguments bundle stays empty because the screen needs no input.
        Bundle args = new Bundle();

        CameraFirmwareUpdateCompleteFragment fragment = new CameraFirmwareUpdateCompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        initButtons();
    }

    private void initButtons() {

        // throttleFirst lets the first click through and ignores further clicks for two seconds
        // after it, so a double tap restarts only once. Errors in the stream are only printed.
        compositeDisposable.add(

                RxView.clicks(finishButton)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(click -> {

                            // getActivity returns null once the fragment is detached, and the cast
                            // would fail on null.
                            if (getActivity() != null) {
                                ((CameraInstallActivity) getActivity()).restartApplication();
                            }
                        }, Throwable::printStackTrace)

        );

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_camera_firmware_update_complete;
    }
}
