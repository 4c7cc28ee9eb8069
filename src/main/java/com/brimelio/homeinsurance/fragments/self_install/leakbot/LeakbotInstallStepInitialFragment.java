/*
 * First install step, whose text depends on whether the hosting activity was started to reconnect
 * Wi-Fi. onFragmentReady reads the boolean intent extra "reconnect_wifi", which is false when
 * absent, and picks the text and visibility from it. The button click forwards to
 * FlowManagerCallback.onNextClick.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.adapters.callbacks.FlowManagerCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.R;

public class LeakbotInstallStepInitialFragment extends BaseFragment {

    public static final String TAG = LeakbotInstallStepInitialFragment.class.getSimpleName();

    @BindView(R.id.leakbot_install_step_initial_description_part_1_text)
    TextView descriptionPartOneText;
    @BindView(R.id.leakbot_install_step_initial_description_part_2)
    View descriptionPartTwo;

    private FlowManagerCallback flowManagerCallback;

    public static LeakbotInstallStepInitialFragment newInstance(FlowManagerCallback flowManagerCallback) {
        LeakbotInstallStepInitialFragment fragment = new LeakbotInstallStepInitialFragment();
        fragment.flowManagerCallback = flowManagerCallback;
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        if (getActivity() != null && getActivity().getIntent() != null) {
            // Example: an intent with reconnect_wifi=true hides the second description block and
            // shows the reconnecting text. An intent with no extra gives the first-install text
            // and leaves the block visible.
            boolean isReconnecting = getActivity().getIntent().getBooleanExtra("reconnect_wifi", false);
            descriptionPartTwo.setVisibility(isReconnecting ? View.GONE : View.VISIBLE);
            descriptionPartOneText.setText(getString(isReconnecting ? R.string.leakbot_install_step_initial_body_reconnecting_one : R.string.leakbot_install_step_initial_body_one));
        }
    }

    @OnClick(R.id.leakbot_install_step_initial_button)
    void onNextClick() {
        // The callback is only set by newInstance.
        flowManagerCallback.onNextClick();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_leakbot_install_initial;
    }

}
