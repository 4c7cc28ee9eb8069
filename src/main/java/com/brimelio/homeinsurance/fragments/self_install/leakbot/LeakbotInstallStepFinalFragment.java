/*
 * Last install step: logs a success analytics event when the fragment is ready. On a button click
 * it closes the hosting activity and opens OnboardingActivity.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.content.Intent;

import butterknife.OnClick;

import com.brimelio.homeinsurance.adapters.callbacks.FlowManagerCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.R;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;

public class LeakbotInstallStepFinalFragment extends BaseFragment {

    public static final String TAG = LeakbotInstallStepFinalFragment.class.getSimpleName();

    public static LeakbotInstallStepFinalFragment newInstance(FlowManagerCallback flowManagerCallback) {
        return new LeakbotInstallStepFinalFragment();
    }

    @Override
    protected void onFragmentReady() {
        sendAnalyticsDataEventContainsUserData("leakbot_installation_success");
    }

    @OnClick(R.id.leakbot_install_step_final_button)
    void onNextClick() {
        // Checked here and again inside reloadActivity, so a detached fragment ignores the click.
        if (getActivity() != null) reloadActivity();
    }

    public void reloadActivity() {
        if (getActivity() != null) {
            // finish only schedules the activity to close, so the same activity is still usable as
            // the Intent's context in the startActivity call that follows.
            getActivity().finish();
            startActivity(new Intent(getActivity(), OnboardingActivity.class));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_leakbot_install_step_final;
    }

}
