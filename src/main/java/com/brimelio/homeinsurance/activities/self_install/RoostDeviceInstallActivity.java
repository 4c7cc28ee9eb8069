/*
 * Runs a multi-step device set-up wizard inside one activity by swapping fragments into one
 * container and keeping the toolbar title, back arrow and a tag of the visible step in step.
 * Fragments move the flow forward by calling the public init methods. Each init method sets a
 * title, replaces the fragment, records currentFragmentTag and shows or hides the arrow. Startup
 * only shows step one once coarse location is granted; a refusal finishes the activity. Hardware
 * back and the toolbar arrow both go through handleBackNavigation, which decides from
 * currentFragmentTag. No-internet and the room chooser first save the step they cover so that back
 * can restore it.
 */
package com.brimelio.homeinsurance.activities.self_install;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.fragments.roost_install.RoostConnectDeviceFragment;
import com.brimelio.homeinsurance.fragments.roost_install.RoostDeviceConnectErrorFragment;
import com.brimelio.homeinsurance.fragments.roost_install.RoostDeviceConnectSuccessfulFragment;
import com.brimelio.homeinsurance.fragments.roost_install.RoostDeviceConnectWithWiFiFragment;
import com.brimelio.homeinsurance.fragments.roost_install.RoostDeviceConnectionProgressFragment;
import com.brimelio.homeinsurance.fragments.roost_install.RoostDeviceInstallStepOneFragment;
import com.brimelio.homeinsurance.fragments.roost_install.RoostDeviceNoInternetFragment;
import com.brimelio.homeinsurance.fragments.roost_install.RoostDeviceRoomChooserFragment;
import com.brimelio.homeinsurance.fragments.roost_install.RoostInstallResetDeviceFragment;
import com.brimelio.homeinsurance.fragments.roost_install.RoostSmartBatteryInfoFragment;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;

public class RoostDeviceInstallActivity extends BaseActivity {

    /**
     * Matched in onRequestPermissionsResult; any other request code, or a denied or empty result,
     * finishes the activity.
     */
    private final int LOCATION_PERMISSION_REQUEST_CODE = 123;
    /**
     * Handed to the error fragment by initConnectErrorFragment; stays "" until
     * setCurrentInstallationStep is called.
     */
    private String currentInstallationStep = "";
    /**
     * Kept from onCreateOptionsMenu so changeIntercomVisibility can find the chat item; it is null
     * until the menu has been created.
     */
    private Menu menu;

    /**
     * Every init method sets this right after replaceFragment, and handleBackNavigation branches
     * on it, so a new step must set it and have a case there.
     */
    private String currentFragmentTag;

    /**
     * The step that no-internet or the room chooser covers: their default back shows it again, so
     * its tag, title and back arrow come back with it.
     */
    private String coveredFragmentTag;
    private CharSequence coveredTitle;
    private boolean coveredHadBackButton;

    @Override
    protected int getLayout() {
        return R.layout.activity_roost_flood_sensor_install;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        // Set before step one is shown so the toolbar arrow follows the same back rules as the
        // hardware back key.
        updateActionBar();
        checkPermission();
        changeIntercomVisibility(true);
        // Read by initResetDeviceFragment to pick the reset title.
        setRoostType(getIntent().getExtras().getString("roost.type"));
    }

    private String roostType;

    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Step one waits for this permission: the dialog's positive button requests it and the
            // answer arrives in onRequestPermissionsResult, while the negative button finishes.
            int hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                DialogHelper.showMessageWithTwoButtons(this,
                        getString(R.string.hub_set_up_location_enable_title),
                        getString(R.string.hub_set_up_location_enable_description),
                        (dialog, which) -> requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE),
                        (dialog, which) -> finish());
            } else {
                initFirstFragment();
            }
        } else {
            // Below Android M there is no runtime prompt, so the flow goes straight to step one.
            initFirstFragment();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because exactly one permission was requested.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initFirstFragment();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back is not called here; each step's rule in handleBackNavigation decides.
        handleBackNavigation();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        // The inflated menu holds the chat action that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        adjustToolbarMenuToTenant(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_chat) {
            openUserHelpView();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is static on the success fragment, so clearing it here stops its value carrying
        // over to a later run of the wizard.
        RoostDeviceConnectSuccessfulFragment.wasHintAlreadyShown = false;
    }

    /**
     * Back rules: reset or connect goes to step one; no-internet and room chooser use the default
     * back, back to the step they cover; Wi-Fi and smart battery info return to connect; progress,
     * success and error ignore back; anything else, including step one, finishes.
     */
    private void handleBackNavigation() {
        // Replaces with a new step one rather than popping. Step one is added without a back stack
        // entry, so it becomes the root again.
        if (currentFragmentTag.equals(RoostInstallResetDeviceFragment.TAG) || currentFragmentTag.equals(RoostConnectDeviceFragment.TAG)) {
            initFirstFragment();
        } else if (currentFragmentTag.equals(RoostDeviceNoInternetFragment.TAG) || currentFragmentTag.equals(RoostDeviceRoomChooserFragment.TAG)) {
            // Pops the back stack entry that replaceFragment(..., true) added, which shows the
            // covered fragment again. The pop does not restore this activity's tag, title or
            // arrow, so the values saved by coverCurrentStep are applied next.
            super.onBackPressed();
            currentFragmentTag = coveredFragmentTag;
            setToolbarTitle(String.valueOf(coveredTitle));
            if (coveredHadBackButton) showBackButton();
            else hideBackButton();
        } else if (currentFragmentTag.equals(RoostDeviceConnectWithWiFiFragment.TAG) || currentFragmentTag.equals(RoostSmartBatteryInfoFragment.TAG)) {
            // The connect step is pushed again rather than popped to.
            initConnectDeviceFragment();
        } else if (!currentFragmentTag.equals(RoostDeviceConnectionProgressFragment.TAG) && !currentFragmentTag.equals(RoostDeviceConnectSuccessfulFragment.TAG) && !currentFragmentTag.equals(RoostDeviceConnectErrorFragment.TAG)) {
            finish();
        }
    }

    private void updateActionBar() {
        // The toolbar comes from BaseActivity and is checked for null here.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(
                    view -> handleBackNavigation());
        }
    }

    private void showBackButton() {
        // Sets the icon only when it is missing, so repeated calls do nothing. coverCurrentStep
        // reads whether an icon is set as the arrow's state.
        if (toolbar.getNavigationIcon() == null) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        }
    }

    /**
     * Must run before the new step changes the title and arrow, because it snapshots the current
     * ones. From the Wi-Fi step, for example, it saves the Wi-Fi tag, the Wi-Fi title and true.
     */
    private void coverCurrentStep() {
        coveredFragmentTag = currentFragmentTag;
        // Null when there is no support action bar.
        coveredTitle = getSupportActionBar() != null ? getSupportActionBar().getTitle() : null;
        coveredHadBackButton = toolbar.getNavigationIcon() != null;
    }

    private void hideBackButton() {
        if (toolbar.getNavigationIcon() != null) {
            toolbar.setNavigationIcon(null);
        }
    }

    private void changeIntercomVisibility(boolean show) {
        // Does nothing until the menu exists or if it lacks the chat item.
        if (menu != null) {
            final MenuItem item = menu.findItem(R.id.action_chat);
            if (item != null) {
                item.setVisible(show);
            }
        }
    }

    public String getRoostType() {
        return roostType;
    }

    public void setRoostType(String type) {
        roostType = type;
    }

    /**
     * Called by fragments to end the wizard.
     */
    public void cancelFragment() {
        finish();
    }

    /**
     * Retry starts again from the connect step and pushes it on the back stack.
     */
    public void tryAgainFragment() {
        initConnectDeviceFragment();
    }

    public void initFirstFragment() {
        // asking user for location settings if disabled
        if (Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) == Settings.Secure.LOCATION_MODE_OFF) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
        setToolbarTitle(getString(R.string.roost_flood_sensor_install_step_one_toolbar_title));
        // false keeps this off the back stack; back from step one reaches the final branch of
        // handleBackNavigation and finishes.
        replaceFragment(RoostDeviceInstallStepOneFragment.newInstance(),
                RoostDeviceInstallStepOneFragment.TAG, false);
        currentFragmentTag = RoostDeviceInstallStepOneFragment.TAG;
        showBackButton();
    }

    public void initResetDeviceFragment() {
        // "roost.water" gets the flood title, "roost.battery.smoke" gets the smart battery title,
        // and any other type gets the garage title.
        if (getRoostType().equals("roost.water")) {
            setToolbarTitle(getString(R.string.roost_flood_sensor_install_reset_device_toolbar_title));
        } else if (getRoostType().equals("roost.battery.smoke")) {
            setToolbarTitle(getString(R.string.roost_smart_battery_install_reset_device_toolbar_title));
        } else {
            setToolbarTitle(getString(R.string.roost_garage_sensor_install_reset_device_toolbar_title));
        }
        replaceFragment(RoostInstallResetDeviceFragment.newInstance(),
                RoostInstallResetDeviceFragment.TAG, true);
        currentFragmentTag = RoostInstallResetDeviceFragment.TAG;
        showBackButton();
    }

    public void initConnectDeviceFragment() {
        setToolbarTitle(getString(R.string.roost_flood_sensor_install_connect_device_toolbar_title));
        replaceFragment(RoostConnectDeviceFragment.newInstance(),
                RoostConnectDeviceFragment.TAG, true);
        currentFragmentTag = RoostConnectDeviceFragment.TAG;
        showBackButton();
    }

    public void initConnectDeviceWithWifiFragment(String serialNumber) {
        setToolbarTitle(getString(R.string.roost_flood_sensor_install_connect_wifi_toolbar_title));
        // The serial number goes to the fragment; the activity does not keep it.
        replaceFragment(RoostDeviceConnectWithWiFiFragment.newInstance(serialNumber),
                RoostDeviceConnectWithWiFiFragment.TAG, true);
        currentFragmentTag = RoostDeviceConnectWithWiFiFragment.TAG;
        showBackButton();
    }

    public void initNoInternetFragment() {
        // Snapshot taken first, so back from no-internet returns to whichever step was showing.
        coverCurrentStep();
        setToolbarTitle(getString(R.string.roost_install_no_internet_toolbar_title));
        replaceFragment(RoostDeviceNoInternetFragment.newInstance(),
                RoostDeviceNoInternetFragment.TAG, true);
        currentFragmentTag = RoostDeviceNoInternetFragment.TAG;
        // The arrow is hidden, but hardware back still pops to the covered step.
        hideBackButton();
    }

    public void initConnectProgressFragment() {
        setToolbarTitle(getString(R.string.roost_install_connection_progress_toolbar_title));
        replaceFragment(RoostDeviceConnectionProgressFragment.newInstance(),
                RoostDeviceConnectionProgressFragment.TAG, true);
        currentFragmentTag = RoostDeviceConnectionProgressFragment.TAG;
        hideBackButton();
    }

    public void initConnectSuccessFragment(String serialNumber) {
        // Success and error reuse the progress title.
        setToolbarTitle(getString(R.string.roost_install_connection_progress_toolbar_title));
        replaceFragment(RoostDeviceConnectSuccessfulFragment.newInstance(serialNumber),
                RoostDeviceConnectSuccessfulFragment.TAG, true);
        currentFragmentTag = RoostDeviceConnectSuccessfulFragment.TAG;
        hideBackButton();
    }

    public void initConnectErrorFragment() {
        setToolbarTitle(getString(R.string.roost_install_connection_progress_toolbar_title));
        // Passes the last step recorded by setCurrentInstallationStep, or "" if none was recorded.
        replaceFragment(RoostDeviceConnectErrorFragment.newInstance(currentInstallationStep),
                RoostDeviceConnectErrorFragment.TAG, true);
        currentFragmentTag = RoostDeviceConnectErrorFragment.TAG;
        hideBackButton();
    }

    public void initRoostRoomChooser(String serialNumber) {
        // Covers the current step like no-internet does, but keeps the arrow so back can pop.
        coverCurrentStep();
        setToolbarTitle(getString(R.string.roost_install_room_chooser_toolbar_title));
        replaceFragment(RoostDeviceRoomChooserFragment.newInstance(serialNumber),
                RoostDeviceRoomChooserFragment.TAG, true);
        currentFragmentTag = RoostDeviceRoomChooserFragment.TAG;
        showBackButton();
    }

    public void initRoostSmartBatteryInfoFragment() {
        setToolbarTitle(getString(R.string.roost_smart_battery_info_toolbar_title));
        replaceFragment(RoostSmartBatteryInfoFragment.newInstance(), RoostSmartBatteryInfoFragment.TAG, true);
        currentFragmentTag = RoostSmartBatteryInfoFragment.TAG;
        showBackButton();
    }

    public void reloadActivity() {
        // Ends the wizard and opens the onboarding activity in its place.
        finish();
        startActivity(new Intent(this, OnboardingActivity.class));
    }

    public void setCurrentInstallationStep(String step) {
        currentInstallationStep = step;
    }
}
