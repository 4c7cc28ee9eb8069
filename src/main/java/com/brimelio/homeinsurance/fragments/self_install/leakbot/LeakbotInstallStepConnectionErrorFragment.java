/*
 * Error step that shows up to two lines of failure text and hands control back to a flow callback.
 * Text can arrive through updateErrorMessage before or after the views are bound. It is kept in
 * firstLine and secondLine and pushed to the views by updateErrorFields. onFragmentReady calls
 * updateErrorFields again and logs a failure analytics event. The button click calls
 * FlowManagerErrorStepCallback.proceed.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.adapters.callbacks.FlowManagerErrorStepCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.R;

public class LeakbotInstallStepConnectionErrorFragment extends BaseFragment {

    public static final String TAG = LeakbotInstallStepConnectionErrorFragment.class.getSimpleName();

    @BindView(R.id.leakbot_installation_fail_first_line)
    TextView errorMessageFirstLine;
    @BindView(R.id.leakbot_installation_fail_second_line)
    TextView errorMessageSecondLine;

    private FlowManagerErrorStepCallback flowManagerCallback;
    /**
     * Empty by default, which updateErrorFields treats as "leave the layout's own text alone".
     */
    private String firstLine = "";
    private String secondLine = "";

    public static LeakbotInstallStepConnectionErrorFragment newInstance(FlowManagerErrorStepCallback flowManagerCallback) {
        LeakbotInstallStepConnectionErrorFragment fragment = new LeakbotInstallStepConnectionErrorFragment();
        fragment.flowManagerCallback = flowManagerCallback;
        return fragment;
    }

    @Override
    protected void onFragmentReady() {
        updateErrorFields();
        sendAnalyticsDataEventContainsUserData("leakbot_installation_failure");
    }

    @OnClick(R.id.leakbot_install_step_connection_error_fit_button)
    void onNextClick() {
        // Needs the callback passed to newInstance; the field stays null if the fragment is built
        // any other way.
        flowManagerCallback.proceed();
    }

    public void updateErrorMessage(String firstLine, String secondLine) {
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        updateErrorFields();
    }

    private void updateErrorFields() {
        // Skips unbound views and null or empty strings. A call made before binding therefore only
        // stores the text, and an empty line keeps the layout's default.
        if (errorMessageFirstLine != null && firstLine != null && !firstLine.isEmpty())
            errorMessageFirstLine.setText(firstLine);
        if (errorMessageSecondLine != null && secondLine != null && !secondLine.isEmpty()) {
            errorMessageSecondLine.setText(secondLine);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_leakbot_install_step_connection_error;
    }

}
