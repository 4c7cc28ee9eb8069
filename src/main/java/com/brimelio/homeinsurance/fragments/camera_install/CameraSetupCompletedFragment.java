/*
 * Final screen of camera setup: when ready it records a "neos.smartcam" event with the in-app
 * rating and auto-arming managers and sends a success analytics event, then forwards taps on its
 * button to the SetupCompleteCallback given to newInstance. The callback is held only in a field,
 * not in the arguments Bundle, so an instance the system recreates from its arguments has none and
 * taps do nothing.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.brimelio.homeinsurance.callbacks.SetupCompleteCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;

public class CameraSetupCompletedFragment extends BaseFragment {
  public static final String TAG = CameraSetupCompletedFragment.class.getSimpleName();
  @BindView(R.id.camera_install_setup_completed_button) CustomTextView setupCompleteButton;
  SetupCompleteCallback callback;

  public static CameraSetupCompletedFragment newInstance(SetupCompleteCallback callback) {
    Bundle args = new Bundle();
    CameraSetupCompletedFragment fragment = new CameraSetupCompletedFragment();
    fragment.setArguments(args);
    fragment.callback = callback;
    return fragment;
  }

  @Override protected int getLayout() {
    return R.layout.fragment_camera_setup_completed;
  }

  @Override public void onDestroyView() {
    if (callback != null) {
      // Once this is cleared, the click handler's null check finds no callback, so taps after the
      // view is rebuilt reach nothing.
      callback = null;
    }
    super.onDestroyView();
  }

  @Override protected void onFragmentReady() {
    inAppRatingManager.registerEvent("neos.smartcam");
    autoArmingManager.registerEvent("neos.smartcam");
    sendAnalyticsDataEventContainsUserData("smartcam_installation_success");
    initListeners();
  }

  private void initListeners() {
    setupCompleteButton.setOnClickListener(new OnSingleClickListener() {
      @Override public void onSingleClick(View view) {
        if (callback != null) {
          callback.onSetupComplete();
        }
      }
    });
  }
}
