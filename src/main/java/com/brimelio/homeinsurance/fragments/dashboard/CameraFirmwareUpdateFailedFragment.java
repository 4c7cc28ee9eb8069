/*
 * Shown after a failed camera firmware update and offers restart and cancel buttons. Each button
 * has its own throttled RxJava click stream added to compositeDisposable, and each maps to one
 * method of FirmwareUpdateFailedActionsListener, which newInstance stores in a field.
 * onDestroyView drops the listener, so from then on both handlers do nothing, even after the view
 * is rebuilt.
 */
package com.brimelio.homeinsurance.fragments.dashboard;

import android.os.Bundle;

import butterknife.BindView;

import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;

public class CameraFirmwareUpdateFailedFragment extends BaseFragment {
  public static final String TAG = CameraFirmwareUpdateFailedFragment.class.getSimpleName();

  @BindView(R.id.camera_firmware_update_failed_restart_button) CustomTextView restartButton;
  @BindView(R.id.camera_firmware_update_failed_cancel_button) CustomTextView cancelButton;
  private FirmwareUpdateFailedActionsListener listener;

  public interface FirmwareUpdateFailedActionsListener {
    void onFirmwareUpdateCancel();

    void onFirmwareUpdateRestartRequested();
  }

  public static CameraFirmwareUpdateFailedFragment newInstance(
      FirmwareUpdateFailedActionsListener listener) {
    Bundle args = new Bundle();
    CameraFirmwareUpdateFailedFragment fragment = new CameraFirmwareUpdateFailedFragment();
    fragment.setArguments(args);
    fragment.listener = listener;
    return fragment;
  }

  @Override public void onDestroyView() {
    if (listener != null) {
      // Clearing the reference before super.onDestroyView means this fragment does not keep the
      // listener alive while it has no view.
      listener = null;
    }
    super.onDestroyView();
  }

  @Override protected int getLayout() {
    return R.layout.fragment_camera_firmware_update_failed;
  }

  @Override protected void onFragmentReady() {
    initButtons();
  }

  private void initButtons() {
    // Restart and cancel are throttled separately: a restart tap at 0 s does not block a cancel
    // tap at 1 s, but a second restart tap at 1 s is dropped.
    compositeDisposable.add(
        RxView.clicks(restartButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(click -> {
          if (listener != null) {
            listener.onFirmwareUpdateRestartRequested();
          }
        }, Throwable::printStackTrace));
    compositeDisposable.add(
        RxView.clicks(cancelButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(click -> {
          if (listener != null) {
            listener.onFirmwareUpdateCancel();
          }
        }, Throwable::printStackTrace));
  }
}
