/*
 * Screen for a camera connection timeout during install. When the view is ready, it clears the
 * stored installation_started flag, makes the try-again button run a callback, and logs an
 * installation error event if the host is a BaseActivity. The callback is passed to newInstance
 * and kept in a plain field, so it does not survive recreation; in that case onCreate rebuilds it
 * from the host activity, and onDestroy drops it.
 */
package com.brimelio.homeinsurance.fragments.camera_install;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.self_install.CameraInstallActivity;
import com.brimelio.homeinsurance.adapters.callbacks.CameraConnectionErrorClickCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;

public class CameraInstallConnectionTimeoutFragment extends BaseFragment {

    public static final String TAG = CameraInstallConnectionTimeoutFragment.class.getSimpleName();
    @BindView(R.id.camera_install_connection_timeout_try_again_button)
    TextView tryAgainButton;

    /**
     * Not stored in the arguments bundle; it is set either by newInstance or, after a restore, by
     * onCreate.
     */
    private CameraConnectionErrorClickCallback cameraConnectionErrorClickCallback;

    public static CameraInstallConnectionTimeoutFragment newInstance(CameraConnectionErrorClickCallback cameraConnectionErrorClickCallback) {

        Bundle args = new Bundle();

        CameraInstallConnectionTimeoutFragment fragment = new CameraInstallConnectionTimeoutFragment();
        fragment.setArguments(args);
        // Set on the new instance before it is returned, so the click listener added in
        // onFragmentReady finds it the first time the screen is shown.
        fragment.cameraConnectionErrorClickCallback = cameraConnectionErrorClickCallback;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the fragment has lost the callback: try again goes back to the
        // Wi-Fi step of the install that hosts it.
        if (savedInstanceState != null && getActivity() instanceof CameraInstallActivity) {
            cameraConnectionErrorClickCallback = ((CameraInstallActivity) getActivity())::showStepOne;
        }
    }

    @Override
    protected void onFragmentReady() {
        // Writes false through PrefsHelper each time onFragmentReady runs, but only while the
        // fragment is attached.
        resetInstallationStarted();
        initListeners();
        // The event name and message are fixed strings; a host that is not a BaseActivity logs
        // nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logDeviceInstallationErrorEvent("CameraInstallationError", "Camera connection timeout");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped with the fragment, not with its view: a view rebuilt from the back stack still
        // needs the callback.
        if (cameraConnectionErrorClickCallback != null) {
            cameraConnectionErrorClickCallback = null;
        }
    }

    /**
     * The write is skipped when the fragment is detached, because PrefsHelper is built from the
     * activity.
     */
    private void resetInstallationStarted() {
        if (isAdded() && getActivity() != null) {
            new PrefsHelper(getActivity()).setBoolean("installation_started", false);
        }
    }

    private void initListeners() {
        // The lambda reads the field when the button is tapped, not when the listener is set, so
        // it uses whatever callback newInstance or onCreate last stored there.
        tryAgainButton.setOnClickListener(view -> cameraConnectionErrorClickCallback.onClick());
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_camera_install_connection_timeout;
    }
}
