/*
 * Collects a WiFi network name and password for the hub and hands them to a CredentialSetListener.
 * The name field cannot be typed into. Tapping it opens WiFiChooserFragment over the network list,
 * and the chosen name comes back through the ItemSelectedCallback built in initItemSelected. The
 * network list comes either from newInstance or, when it is still null at onFragmentReady, from a
 * HubSetUpActivity host; in that case the phone's current SSID is preselected if it appears in the
 * list. Pressing next validates both fields, asks for confirmation when the data container already
 * holds a hub SSID, and then passes both strings to onCredentialsSet.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brimelio.homeinsurance.activities.self_install.CredentialSetListener;
import com.brimelio.homeinsurance.activities.self_install.HubSetUpActivity;
import com.brimelio.homeinsurance.adapters.callbacks.HubSetUpPagerCallback;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.helpers.FieldValidationHelper;
import com.brimelio.homeinsurance.helpers.SoftKeyboardHelper;
import com.brimelio.homeinsurance.helpers.ViewUpdateHelper;
import com.brimelio.homeinsurance.interfaces.insurance.ItemSelectedCallback;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.List;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.self_install.wifi_credentials.SSIDData;

public class StepSetWifiFragment extends BaseFragment {
    public static String TAG = StepSetWifiFragment.class.getSimpleName();

    @BindView(R.id.hub_step3_ssid)
    MaterialEditText ssidInput;
    @BindView(R.id.hub_step3_wifi_password)
    MaterialEditText wifiPassword;
    @BindView(R.id.hub_step3_next)
    View nextButton;
    @BindView(R.id.hub_step3_wifi_show_password)
    ImageView shoePassImage;

    /**
     * Networks shown in the chooser and checked for encryption; this stays null if neither
     * newInstance nor a HubSetUpActivity host supplies it.
     */
    private List<SSIDData> wifiNetworks;
    private CredentialSetListener credentialSetCallback;

    public static StepSetWifiFragment newInstance(HubSetUpPagerCallback callback, CredentialSetListener credentialSetCallback) {
        StepSetWifiFragment stepSetWifiFragment = new StepSetWifiFragment();
        stepSetWifiFragment.credentialSetCallback = credentialSetCallback;

        return stepSetWifiFragment;
    }

    /**
     * Keeps the caller's list, so onFragmentReady skips the host lookup, and no default SSID is
     * preselected on this path.
     */
    public static StepSetWifiFragment newInstance(List<SSIDData> wifiNetworks, HubSetUpPagerCallback callback, CredentialSetListener credentialSetCallback) {
        StepSetWifiFragment stepSetWifiFragment = new StepSetWifiFragment();
        stepSetWifiFragment.wifiNetworks = wifiNetworks;
        stepSetWifiFragment.credentialSetCallback = credentialSetCallback;

        return stepSetWifiFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_step3;
    }

    @Override
    protected void onFragmentReady() {
        initView();

        // setDefaultWifi runs only on the path where the list is fetched from the host.
        if (wifiNetworks == null && getActivity() instanceof HubSetUpActivity) {
            wifiNetworks = ((HubSetUpActivity) getActivity()).getWiFiNetworks();
            setDefaultWifi();
        }
    }

    @OnClick(R.id.hub_step3_wifi_show_password)
    void onShowPasswordClick() {
        // A null transformation means the password is shown as plain text, so this tap masks it
        // and switches the icon; otherwise the mask is removed and the other icon is shown.
        if (wifiPassword.getTransformationMethod() == null) {
            wifiPassword.setTransformationMethod(new PasswordTransformationMethod());
            shoePassImage.setImageResource(R.drawable.password_show);
        } else {
            wifiPassword.setTransformationMethod(null);
            shoePassImage.setImageResource(R.drawable.password_hide);
        }
    }

    private void initView() {
        // Notifies the listener that the chooser is opening, hides the keyboard, then shows
        // WiFiChooserFragment with the same network list and a callback that writes the chosen
        // name back here.
        ssidInput.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                credentialSetCallback.onCredentialsChooserOpened();
                new SoftKeyboardHelper().hide(view);
                showFragment(WiFiChooserFragment.newInstance(wifiNetworks, initItemSelected()), WiFiChooserFragment.TAG, true);
            }
        });

        // The field stays enabled so it still receives clicks, but it is not focusable, so the
        // keyboard never edits it; its text changes only through setText from setDefaultWifi or
        // the chooser callback.
        ViewUpdateHelper.updateEnableState(true, ssidInput);
        ViewUpdateHelper.updateFocusableState(false, ssidInput);

        ssidInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only while a network name is present; this also runs on every
                // programmatic setText, including the automatic preselection.
                nextButton.setEnabled(s.length() > 0);
            }
        });

        nextButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View nextButton) {
                if (validFields()) {
                    showConfirmationMessageIfNeeded();
                }
            }
        });
    }

    private void showConfirmationMessageIfNeeded() {
        // A non-empty hub SSID already stored in the data container triggers a confirmation dialog
        // first; the dialog's positive callback then follows the same path as the else branch.
        if (dataManager.getDataContainer().getWifiHubSSID().length() > 0) {
            DialogHelper.showConfirmationMessage(
                    getContext(),
                    getString(R.string.hub_set_up_step3_change_wifi_popup_title),
                    getString(R.string.hub_set_up_step3_change_wifi_popup_message),
                    (dialog, which) -> {
                        sendCredentialsToHub();
                    }
            );
        } else {
            sendCredentialsToHub();
        }
    }

    private void sendCredentialsToHub() {
        updateWifiCredential();
    }

    private void updateWifiCredential() {
        // Sends the field text as it is, so the password is an empty string when
        // isPasswordRequired allowed an empty field.
        credentialSetCallback.onCredentialsSet(ssidInput.getText().toString(), wifiPassword.getText().toString());
    }

    /**
     * Get current default SSID and if this match to one of possible WiFi networks fill it automatically
     */
    private void setDefaultWifi() {
        // Compares case-insensitively but writes the list's own spelling; the loop does not stop
        // at a match, so if several entries match, the last one wins.
        String currentSSID = ((HubSetUpActivity) getActivity()).getCurrentSSID();

        for (SSIDData data : wifiNetworks) {
            if (data.getSsid().equalsIgnoreCase(currentSSID)) {
                ssidInput.setText(data.getSsid());
            }
        }
    }

    private boolean validFields() {
        // Example: SSID "Home" that matches an unencrypted entry with an empty password gives
        // ssid=true and password=true, so it passes; an encrypted match needs at least one
        // character.
        boolean ssid = ssidInput.length() > 0;
        boolean password = !isPasswordRequired() || wifiPassword.length() > 0;

        // Both helpers run before the result is returned, so each field's error state updates even
        // when the other field fails.
        FieldValidationHelper.showValidationRequiredMessage(wifiPassword, password);

        FieldValidationHelper.isAllRequiredFieldValid(ssidInput);

        return ssid && password;
    }

    private boolean isPasswordRequired() {
        // An empty name needs no password, because validFields already fails on it through the
        // ssid check.
        if (ssidInput.length() < 1) {
            return false;
        }

        for (SSIDData data : wifiNetworks) {
            // a password is required if any matching network is encrypted
            if (ssidInput.getText().toString().equalsIgnoreCase(data.getSsid()) && data.getmEncryption()) {
                return true;
            }
        }

        return false;
    }

    private ItemSelectedCallback initItemSelected() {
        return (selectedPosition, selectedSSID) -> {
            // A negative position leaves the field unchanged; in both cases the chooser is closed
            // through the activity's back press.
            if (selectedPosition >= 0) {
                ssidInput.setText(selectedSSID);
            }
            getActivity().onBackPressed();
        };
    }
}
