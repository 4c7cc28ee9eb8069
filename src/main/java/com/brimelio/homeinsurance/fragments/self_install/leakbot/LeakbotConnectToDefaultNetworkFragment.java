/*
 * Screen that sends the user to the system Wi-Fi settings and then lets them continue through a
 * callback. Clicking the settings link opens Settings.ACTION_WIFI_SETTINGS and sets isWiFiChanged.
 * When the fragment resumes after that, onResume enables the next button. A click on the next
 * button calls DefaultWifiConnectListener.onConnected if a listener was given through setListener.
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

public class LeakbotConnectToDefaultNetworkFragment extends BaseFragment {

    @BindView(R.id.show_wifi_settings)
    TextView showWifiSettings;
    @BindView(R.id.next_button)
    TextView nextButton;

    private DefaultWifiConnectListener listener;
    /**
     * Becomes true once the settings screen has been opened and is never reset, so every later
     * resume keeps the next button enabled.
     */
    private boolean isWiFiChanged = false;

    public void setListener(DefaultWifiConnectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFragmentReady() {
        initButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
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
                // With no listener set, the click does nothing.
                if (listener != null)
                    listener.onConnected();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_leakbot_connect_to_default_wifi;
    }

    public interface DefaultWifiConnectListener {
        void onConnected();
    }
}
