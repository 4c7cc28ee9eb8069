/*
 * Pre-fills the network name, masks the password behind a toggle, and on Connect checks both
 * fields before passing their text to the hosting CameraInstallActivity.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.helpers.FieldValidationHelper;
import com.brimelio.homeinsurance.helpers.WifiNetworkHelper;
import com.rengwuxian.materialedittext.MaterialEditText;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;

/**
 * The camera's Wi-Fi step: the home network's name (the phone's current one to start with) and
 * password, then Connect hands them to the install screen.
 */
public class CameraInstallStepTwoFragment extends BaseFragment {
    public static final String TAG = CameraInstallStepTwoFragment.class.getSimpleName();

    MaterialEditText wifiNameInput;
    MaterialEditText wifiPasswordInput;
    ImageView showPassword;
    TextView connectButton;

    public static CameraInstallStepTwoFragment newInstance() {
        return new CameraInstallStepTwoFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_camera_install_step_two;
    }

    @Override
    protected void onFragmentReady() {
        String ssid = WifiNetworkHelper.getCurrentSsid(requireContext());
        // A null SSID, as when it cannot be read, leaves whatever the field already holds.
        if (ssid != null) wifiNameInput.setText(ssid);
        wifiPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
        showPassword.setOnClickListener(v -> {
            // A non-null transformation method means the text is masked. On the first tap the
            // PasswordTransformationMethod set above makes hidden true, so the mask is removed and
            // the icon becomes password_hide; the next tap masks the text again.
            boolean hidden = wifiPasswordInput.getTransformationMethod() != null;
            wifiPasswordInput.setTransformationMethod(hidden ? null : new PasswordTransformationMethod());
            showPassword.setImageResource(hidden ? R.drawable.password_hide : R.drawable.password_show);
        });
        connectButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Nothing is sent unless both fields pass the required-field check and the
                // fragment is still attached; the cast assumes the host is a
                // CameraInstallActivity.
                if (FieldValidationHelper.isAllRequiredFieldValid(wifiNameInput, wifiPasswordInput) && getActivity() != null) {
                    ((CameraInstallActivity) getActivity()).connectCamera(
                            wifiNameInput.getText().toString(), wifiPasswordInput.getText().toString());
                }
            }
        });
    }
}
