/*
 * Install step that shows a connection status line and starts connecting as soon as the fragment
 * is ready. onFragmentReady first writes the initial status string into the bound TextView. It
 * then calls connectToLeakbot on the callback given to newInstance.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.adapters.callbacks.FlowManagerCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.R;

public class LeakbotInstallStepOneConnectingFragment extends BaseFragment {

    public static final String TAG = LeakbotInstallStepOneConnectingFragment.class.getSimpleName();

    @BindView(R.id.leakbot_step_connection_log) TextView connectionLog;

    /**
     * Supplied by newInstance; onFragmentReady calls it without a null check.
     */
    private LeakbotConnectCallback leakbotConnectCallback;

    public static LeakbotInstallStepOneConnectingFragment newInstance(FlowManagerCallback flowManagerCallback, LeakbotConnectCallback leakbotConnectCallback) {
        LeakbotInstallStepOneConnectingFragment fragment = new LeakbotInstallStepOneConnectingFragment();
        fragment.leakbotConnectCallback = leakbotConnectCallback;
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        updateInitialStatus();
        leakbotConnectCallback.connectToLeakbot();
    }

    private void updateInitialStatus() {
        // Resolves the text from resources with getString, so the fragment must be attached.
        updateStatus(getString(R.string.leakbot_install_step_one_body_one_connect_status_initial));
    }

    private void updateStatus(String status) {
        // connectionLog is null outside binding, so this needs a bound view.
        connectionLog.setText(status);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_leakbot_install_step_one_connecting;
    }
}
