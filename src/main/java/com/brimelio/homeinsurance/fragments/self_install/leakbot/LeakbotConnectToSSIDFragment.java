/*
 * Screen that has the user join a network through the system Wi-Fi settings and then reports back
 * through the listener's onConnected. newInstance builds the fragment with its listener already
 * attached. Opening settings sets isWiFiChanged, and each onResume after that enables the next
 * button. The next button's click calls onConnected only when a listener is present.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelio.homeinsurance.fragments.BaseFragment;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;

public class LeakbotConnectToSSIDFragment extends BaseFragment {

    public static String TAG = LeakbotConnectToSSIDFragment.class.getSimpleName();

    @BindView(R.id.show_wifi_settings)
    TextView showWifiSettings;
    @BindView(R.id.next_button)
    TextView nextButton;

    private LeakbotConnectToSSIDFragment.LeakbotConnectListener listener;
    /**
     * Set on the first settings visit and never cleared, so it can only turn the next button on,
     * never off.
     */
    private boolean isWiFiChanged = false;

    public static LeakbotConnectToSSIDFragment newInstance(LeakbotConnectToSSIDFragment.LeakbotConnectListener listener) {
        LeakbotConnectToSSIDFragment fragment = new LeakbotConnectToSSIDFragment();
        // The listener is read at click time, so setListener can still replace it after creation.
        fragment.setListener(listener);
        return fragment;
    }

    public void setListener(LeakbotConnectToSSIDFragment.LeakbotConnectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFragmentReady() {
        initButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This check runs on every resume, including the one when the user comes back from the
        // settings screen.
        if (isWiFiChanged) {
            nextButton.setEnabled(true);
        }
    }

    private void initButtons() {
        showWifiSettings.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                isWiFiChanged = true;
            }
        });

        nextButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null)
                    listener.onConnected();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_connect_to_leakbot_ssid;
    }

    public interface LeakbotConnectListener {
        void onConnected();
    }
}
