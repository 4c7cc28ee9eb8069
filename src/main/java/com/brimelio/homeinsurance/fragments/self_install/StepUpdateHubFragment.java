/*
 * Displays the progress of a hub update: status text, a progress bar and a try-again button that
 * restarts HubSetUpActivity at the connection-progress step. Callers push status through
 * updateTextStatus and failures through onError. Either may arrive before the views are bound;
 * status text is then dropped, while the last error is stored and shown by onFragmentReady.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.self_install.HubSetUpActivity;
import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;

public class StepUpdateHubFragment extends BaseFragment {

    public static String TAG = StepUpdateHubFragment.class.getSimpleName();

    @BindView(R.id.hub_step2_progress)
    ProgressBar hubProgressBar;

    @BindView(R.id.hub_step2_log)
    TextView hubLog;

    @BindView(R.id.hub_step2_try_again_button)
    View tryAgainButton;

    /**
     * Passed back to HubSetUpActivity on restart under the set-up data extra.
     */
    private int setUpType;
    String errorMessage;
    /**
     * -1 means no error; a call to onError with a code of zero or more marks a failure.
     */
    int errorCode = -1;

    public static StepUpdateHubFragment newInstance(int setUpType) {
        StepUpdateHubFragment stepUpdateHubFragment = new StepUpdateHubFragment();
        stepUpdateHubFragment.setUpType = setUpType;

        return stepUpdateHubFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_step2;
    }

    @Override
    protected void onFragmentReady() {
        initView();

        // An error stored before the views were bound is replayed here, over the checking status
        // that initView writes.
        if (errorMessage != null && errorCode >= 0) {
            onError(errorCode, errorMessage);
        }
    }

    public void updateTextStatus(String message) {
        updateStatus(message);
    }

    public void onError(int code, String message) {
        errorCode = code;
        errorMessage = message;

        if (tryAgainButton != null && hubLog != null) {
            // Example: onError(3, msg) shows try again, hides the progress bar and shows msg;
            // onError(-1, msg) restores the bar, hides the button and clears the log.
            tryAgainButton.setVisibility(code >= 0 ? View.VISIBLE : View.GONE);
            hubProgressBar.setVisibility(code >= 0 ? View.INVISIBLE : View.VISIBLE);

            hubLog.setText(errorCode < 0 ? "" : message);
        }
    }

    private void restartActivity() {
        // Restarts the flow from StepConnectionProgressFragment with the same setUpType; CLEAR_TOP
        // drops activities above an existing HubSetUpActivity.
        Intent intent = new Intent(getContext(), HubSetUpActivity.class);
        intent.putExtra("hub.set.up.start_fragment", StepConnectionProgressFragment.TAG);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("hub.set.up.data", setUpType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void updateStatus(String message) {
        if (hubLog != null) {
            hubLog.setText(message);
        }
    }

    private void initView() {
        tryAgainButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                restartActivity();
            }
        });

        // Resets the log to the checking text each time the views are ready.
        updateStatus(getString(R.string.hub_set_up_hub_update_state_checking));
    }
}
