/*
 * Shows that a camera firmware update finished and reports a tap on the finish button through the
 * nested FirmwareUpdateCompleteListener, which is passed to newInstance. Clicks go through an
 * RxJava stream that keeps only the first tap in each two-second window, and the subscription is
 * kept in compositeDisposable.
 */
package com.brimelio.homeinsurance.fragments.dashboard;

import android.os.Bundle;

import butterknife.BindView;

import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;

public class CameraFirmwareUpdateCompleteFragment extends BaseFragment {
  public static final String TAG = CameraFirmwareUpdateCompleteFragment.class.getSimpleName();

  @BindView(R.id.camera_firmware_update_complete_button) CustomTextView finishButton;
  /**
   * Held only in this field and not in the Bundle, so a fragment recreated from its arguments has
   * no listener and the guarded click does nothing.
   */
  private FirmwareUpdateCompleteListener listener;

  public static CameraFirmwareUpdateCompleteFragment newInstance(
      FirmwareUpdateCompleteListener listener) {
    Bundle args = new Bundle();
    CameraFirmwareUpdateCompleteFragment fragment = new CameraFirmwareUpdateCompleteFragment();
    fragment.setArguments(args);
    fragment.listener = listener;
    return fragment;
  }

  @Override protected int getLayout() {
    return R.layout.fragment_camera_firmware_update_complete;
  }

  @Override protected void onFragmentReady() {
    initButtons();
  }

  private void initButtons() {
    compositeDisposable.add(
        RxView.clicks(finishButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(click -> {
          if (listener != null) {
            listener.onFirmwareUpdateComplete();
          }
        }, Throwable::printStackTrace));
  }

  /**
   * The single callback, raised for the first tap on the finish button in each two-second window.
   */
  public interface FirmwareUpdateCompleteListener {
    void onFirmwareUpdateComplete();
  }
}
