/*
 * Offers a camera firmware update: taps on the start button become an RxJava click stream, which
 * is throttled and forwarded to the FirmwareUpdateListener passed to newInstance. The subscription
 * is added to compositeDisposable along with the fragment's other subscriptions.
 */
package com.brimelio.homeinsurance.fragments.dashboard;

import android.os.Bundle;

import butterknife.BindView;

import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.helpers.hualai.FirmwareUpdateListener;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;

public class CameraFirmwareUpdateAvailableFragment extends BaseFragment {
  public static final String TAG = CameraFirmwareUpdateAvailableFragment.class.getSimpleName();

  @BindView(R.id.camera_firmware_update_available_start_button) CustomTextView startUpdate;
  private FirmwareUpdateListener listener;

  public static CameraFirmwareUpdateAvailableFragment newInstance(
      FirmwareUpdateListener listener) {
    Bundle args = new Bundle();
    CameraFirmwareUpdateAvailableFragment fragment = new CameraFirmwareUpdateAvailableFragment();
    fragment.setArguments(args);
    fragment.listener = listener;
    return fragment;
  }

  @Override protected int getLayout() {
    return R.layout.fragment_camera_firmware_update_available;
  }

  @Override protected void onFragmentReady() {
    initButtons();
  }

  private void initButtons() {
    // throttleFirst passes the first click and drops any others for two seconds after it, so taps
    // at 0 s, 0.5 s and 2.1 s give two calls, at 0 s and 2.1 s. Errors are only printed, and an
    // error ends the stream.
    compositeDisposable.add(
        RxView.clicks(startUpdate)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe(click -> {
              if (listener != null) {
                listener.onStartUpdateClicked();
              }
            }, Throwable::printStackTrace));
  }
}
