/*
 * Shows the final set-up screen and decides where its next button leads. With changeWifiOnly set,
 * the host activity simply finishes; otherwise it starts AddNewDeviceActivity flagged as a first
 * device-install run.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.content.Intent;

import butterknife.OnClick;

import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.R;
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity;

public class StepSuccessFragment extends BaseFragment {
    public static String TAG = StepSuccessFragment.class.getSimpleName();

    /**
     * Set only through newInstance; it is false by default if the fragment is created any other
     * way.
     */
    private boolean changeWifiOnly;

    public static StepSuccessFragment newInstance(boolean changeWifiOnly) {
        StepSuccessFragment stepSuccessFragment = new StepSuccessFragment();
        stepSuccessFragment.changeWifiOnly = changeWifiOnly;

        return stepSuccessFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_step5;
    }

    @Override
    protected void onFragmentReady() {

    }

    @OnClick(R.id.hub_introduction_next_button)
    void onNextClick() {
        if (changeWifiOnly) {
            getActivity().finish();
            return;
        }
        Intent intent = new Intent(getContext(), AddNewDeviceActivity.class);
        // CLEAR_TOP drops any activities above an existing AddNewDeviceActivity instance; the host
        // activity is not finished on this path.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("device_install_first_run", true);
        startActivity(intent);
    }
}
