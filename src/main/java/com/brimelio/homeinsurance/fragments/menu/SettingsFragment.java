/*
 * Builds the settings screen and binds its sections to the app's data, tenant, feature-flag and
 * subscription sources. Every onResume re-runs initView, which sets each section's visibility and
 * click handlers, then may show the liftoff view and refreshes the scheduled-arming status from
 * the API. User actions open other activities or change state in several ways: RxJava
 * subscriptions for the user profile, camera time zones and the arming status; a Kotlin coroutine
 * for tech support access; a biometric prompt for the biometrics preference. A
 * should_open_fragment flag is read on resume to highlight the subscription rows and show the
 * liftoff view, and onStop clears it through PrefsHelper. Colour animators started for the
 * highlight are held until the view is destroyed.
 */
package com.brimelio.homeinsurance.fragments.menu;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.dashboards.DashboardActivity;
import com.brimelio.homeinsurance.activities.dashboards.HelpPageActivity;
import com.brimelio.homeinsurance.activities.device_settings.DeviceSettingsActivity;
import com.brimelio.homeinsurance.activities.self_install.HubSetUpActivity;
import com.brimelio.homeinsurance.activities.self_install.HubUpdateWiFiCredentialsActivity;
import com.brimelio.homeinsurance.activities.settings.AboutActivity;
import com.brimelio.homeinsurance.activities.settings.ActivityZonesActivity;
import com.brimelio.homeinsurance.activities.settings.ManageHomeActivity;
import com.brimelio.homeinsurance.activities.settings.NetworkStatusActivity;
import com.brimelio.homeinsurance.activities.settings.SecuritySchedulingActivity;
import com.brimelio.homeinsurance.activities.settings.SoftwareLicenseActivity;
import com.brimelio.homeinsurance.activities.settings.SubscriptionOfferActivity;
import com.brimelio.homeinsurance.activities.settings.SubscriptionsInfoActivity;
import com.brimelio.homeinsurance.billing.BillingManager;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.models.ScheduledArmingConfigurationModel;
import com.brimelio.homeinsurance.viewmodels.LiftoffLayoutViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;
import uk.co.elnero.android.core_android.ui.OnSingleClickListener;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.home.TechSupportAccessHomeModel;
import uk.co.elnero.android.core_data.backend.models.home.TechSupportAccessModel;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.android.core_injection.modules.repositories.extensions.UserRepositoryExtensionKt;
import uk.co.elnero.android.core_tenant.FlavorsUtils;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeActivity;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;
import uk.co.elnero.android.feature_subscription.ui.SubscriptionActivity;

public class SettingsFragment extends BaseFragment {
    public final static String TAG = SettingsFragment.class.getSimpleName();

    /** The highlight animations repeat until the view goes, and are cancelled with it. */
    private final List<ValueAnimator> highlightAnimations = new ArrayList<>();

    @BindView(R.id.extended_video_pack_button_label)
    CustomTextView extendedVideoPackButtonLabel;
    @BindView(R.id.extended_video_pack_subscription_button)
    FrameLayout extendedVideoPackSubscriptionButton;
    @BindView(R.id.extended_video_pack_section)
    LinearLayout extendedVideoPackSection;
    @BindView(R.id.help_page_section)
    View helpPageSection;
    @BindView(R.id.settings_subscriptions_manage_tab)
    protected FrameLayout subscriptionsManageTab;
    @BindView(R.id.settings_news_information_contents)
    View settingsNewsInformationContents;
    @BindView(R.id.settings_news_information_header)
    View settingsNewsInformationHeader;
    @BindView(R.id.time_settings_section)
    View timeSettingsSection;
    @BindView(R.id.hub_install_button)
    FrameLayout hubInstallButton;
    @BindView(R.id.hub_install_section)
    LinearLayout hubInstallSection;
    /**
     * Shows the stored biometrics preference only; toggling is started by clicks on
     * biometricsInformation, not by this switch.
     */
    @BindView(R.id.biometrics_switch)
    SwitchCompat biometricsSwitch;
    @BindView(R.id.biometrics_information)
    View biometricsInformation;
    @BindView(R.id.settings_biometrics_content)
    FrameLayout biometricsContent;
    @BindView(R.id.device_settings_section)
    LinearLayout deviceSettingsSection;
    @BindView(R.id.devices_button)
    FrameLayout devicesSettingsButton;
    @BindView(R.id.geo_fence_section)
    View geoFenceSection;
    @BindView(R.id.settings_geo_fence_status)
    View geoFenceStatus;
    @BindView(R.id.app_onboarding_section)
    LinearLayout appOnboardingButton;
    @BindView(R.id.app_hints_section)
    LinearLayout appHintsButton;
    @BindView(R.id.settings_security_section)
    LinearLayout securitySection;
    @BindView(R.id.scheduled_status)
    TextView scheduledStatus;
    @BindView(R.id.security_scheduling_item)
    FrameLayout securitySchedulingItem;
    @BindView(R.id.activity_zones_item)
    FrameLayout activityZonesItem;
    /**
     * Container handed to LiftoffLayoutViewModel when the liftoff view is shown.
     */
    @BindView(R.id.settings_fragment_main_view)
    FrameLayout mainView;
    @BindView(R.id.news_and_information_switch)
    SwitchCompat newsAndInformationSwitch;
    @BindView(R.id.settings_news_and_information)
    View newsAndInformation;
    @BindView(R.id.support_staff_switch)
    SwitchCompat supportStaffSwitch;
    @BindView(R.id.progress_bar_settings)
    ProgressBar progressBar;
    @BindView(R.id.unsubscription_section)
    View unsubscriptionSection;
    @BindView(R.id.settings_about)
    View aboutSection;
    @BindView(R.id.neos_boost_header)
    LinearLayout neosBoostHeader;
    @BindView(R.id.subscription_section)
    View subscriptionSection;
    @BindView(R.id.edit_address)
    View editAddress;
    @BindView(R.id.edit_address_section)
    View editAddressSection;
    @BindView(R.id.settings_software)
    View settingsSoftwareSection;
    /**
     * This label, together with subscriptionManage and subscriptionSecurityScheduling, is a target
     * of the colour highlight started when should_open_fragment is set.
     */
    @BindView(R.id.settings_activity_zones)
    TextView subscriptionActivityZones;
    @BindView(R.id.settings_subscriptions_manage)
    TextView subscriptionManage;
    @BindView(R.id.about_subscription)
    TextView aboutSubscription;
    @BindView(R.id.settings_security_scheduling)
    TextView subscriptionSecurityScheduling;
    @BindView(R.id.network_status_section)
    View networkStatusSection;
    @BindView(R.id.settings_network_status)
    View networkStatus;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * Resets the should_open_fragment flag on stop. After that, later resumes read false through
     * PrefsHelper and skip the liftoff view until the flag is set again.
     */
    @Override
    public void onStop() {
        super.onStop();
        PrefsHelper prefsHelper = new PrefsHelper(getContext());
        if (prefsHelper.getBoolean("should_open_fragment", false))
            prefsHelper.setBoolean("should_open_fragment", false);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the update listeners from writing text colours into views that are
        // being torn down; clearing drops the references.
        for (ValueAnimator animation : highlightAnimations) animation.cancel();
        highlightAnimations.clear();
        super.onDestroyView();
    }

    /**
     * Order matters: the sections are laid out first, then the liftoff view is placed over
     * mainView, then the arming status request is started. All three run on every resume, so the
     * visibilities reflect the data at the time of each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView();
        showLiftoffViewIfNeeded();
        setScheduledStatus();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void onFragmentReady() {
    }

    /**
     * Re-evaluates each section on every call and re-assigns its click handlers, so calling it
     * repeatedly replaces the listeners rather than stacking them.
     */
    private void initView() {
        hideSectionIfNeeded();
        setSecuritySection();
        setNetworkSettingSection();
        setAboutSection();
        setSoftwareSection();
        setNewsAndInformationSection();
        setEditAddressSection();
        setSubscriptionSection();
        showHelpPageSection();
        setTimeSettingsSection();
        setHintAndTipsSection();
        setNeosHubInstallSectionIfNeeded();
        setDeviceSettingsSection();
        initExtendedVideoPackSection();
        setTechSupportSection();
    }

    /**
     * The install row appears only when the hub_required feature is enabled. Its click acts only
     * when the host is DashboardActivity.
     */
    private void setNeosHubInstallSectionIfNeeded() {
        hubInstallSection.setVisibility(dataManager.getDataContainer().isFeatureEnable("hub_required") ? View.VISIBLE : View.GONE);
        hubInstallButton.setOnClickListener(v -> {
            if (getActivity() instanceof DashboardActivity) {
                Intent intent;
                // The connection state is read at click time. A connected hub opens the Wi-Fi
                // credentials update, and any other state opens the full hub setup.
                if (dataManager.getDataContainer().isHubConnected())
                    intent = new Intent(getActivity(), HubUpdateWiFiCredentialsActivity.class);
                else
                    intent = new Intent(getActivity(), HubSetUpActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Onboarding visibility comes from the tenant and the hints row from the inapp_tips feature
     * flag, so either row can be shown without the other.
     */
    private void setHintAndTipsSection() {
        appOnboardingButton.setVisibility(tenantManager.isOnboardingAvailable() ? View.VISIBLE : View.GONE);
        appHintsButton.setVisibility(!dataManager.getDataContainer().isFeatureEnable("inapp_tips") ? View.GONE : View.VISIBLE);

        appOnboardingButton.setOnClickListener(v -> {
            if (getContext() != null) {
                Intent intent = new Intent(getContext(), OnboardingActivity.class);
                intent.putExtra(OnboardingActivity.startScreen, OnboardingActivity.showOnboarding);
                startActivity(intent);
            }
        });

        appHintsButton.setOnClickListener(v -> {
            // Hints are shown by the dashboard itself, so the click does nothing under any other
            // host activity.
            if (getActivity() instanceof DashboardActivity) {
                ((DashboardActivity) getActivity()).goToDashboardAndShowHints();
            }
        });
    }

    /**
     * The time zone section is visible only if at least one device of the current home is a
     * camera, by the same type check that getCamerasMac uses.
     */
    private void setTimeSettingsSection() {
        if (isAnyCameraInstalledInHome(dataManager.getDataBaseManager().getDevicesForCurrentHome())) {
            timeSettingsSection.setVisibility(View.VISIBLE);
        } else {
            timeSettingsSection.setVisibility(View.GONE);
        }
    }

    /**
     * Returns at the first device whose type equals neos.smartcam. An empty list gives false.
     */
    private boolean isAnyCameraInstalledInHome(List<Thing> deviceList) {
        for (Thing device : deviceList) {
            if (device.getThingType().equals("neos.smartcam"))
                return true;
        }
        return false;
    }

    /**
     * The tenant manager returns View visibility constants, which are applied directly. The news
     * header and contents always share the same value.
     */
    private void hideSectionIfNeeded() {
        //News & Information section
        settingsNewsInformationContents.setVisibility(tenantManager.getSettingsNewsSectionVisibility());
        settingsNewsInformationHeader.setVisibility(tenantManager.getSettingsNewsSectionVisibility());
        neosBoostHeader.setVisibility(tenantManager.getSettingsNeosBoostHeaderVisibility());

        // The device settings row only needs any device in the home, not a camera.
        deviceSettingsSection.setVisibility(dataManager.isAnyDevicesInHome() ? View.VISIBLE : View.GONE);
    }

    /**
     * Logs out only after the user confirms the dialog. The host activity is cast to BaseActivity
     * at that moment.
     */
    @OnClick(R.id.settings_logout)
    void onLogOutUserClick() {
        DialogHelper.showConfirmationMessage(getContext(), getString(R.string.my_profile_logout_confirmation_title),
                getString(R.string.my_profile_logout_confirmation_message),
                (dialog, which) -> ((BaseActivity) getActivity()).logOutUser());
    }

    @OnClick(R.id.update_time_zone_button)
    void updateTimeZoneOnClick() {
        updateCamerasTimeZone();
    }

    /**
     * Both calls run before the check, so the geofence and biometrics rows are configured even
     * when the parent section ends up hidden.
     */
    private void setSecuritySection() {
        boolean isGeoFenceSectionVisible = setGeoFenceSection();
        boolean isBiometricsSectionVisible = setBiometricsSection();

        // The parent section is hidden only when both child rows are unavailable. For example,
        // geofencing off with biometrics enrolled still shows it.
        if (!isGeoFenceSectionVisible && !isBiometricsSectionVisible)
            securitySection.setVisibility(View.GONE);
        else
            securitySection.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.hub_install_info_button)
    void onHubInstallInfoClick() {
        DialogHelper.showInfoMessageWithCustomButtonText(
                getContext(),
                getString(R.string.hub_info_title),
                getString(R.string.hub_info_message),
                getString(R.string.hub_info_button),
                null
        );
    }

    /**
     * Returns the same geofencing flag it used for visibility, so the caller's result matches the
     * row's state.
     */
    private boolean setGeoFenceSection() {
        geoFenceSection.setVisibility(dataManager.getDataContainer().isFeatureEnable("geofencing") ? View.VISIBLE : View.GONE);

        geoFenceStatus.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getContext(), AutoArmingHomeActivity.class));
            }
        });

        return dataManager.getDataContainer().isFeatureEnable("geofencing");
    }

    /**
     * initSubscriptionManagementButtons must run before
     * setInformationAboutSecondHomeSubscriptionErrorIfNecessary. The latter removes the
     * aboutSubscription listener that the former sets.
     */
    private void setSubscriptionSection() {
        subscriptionsManageTab.setVisibility(tenantManager.getManageBoostSubscriptionVisibility());
        setSubscriptionRelatedSectionsVisibility();

        initSecuritySchedulingFeature();
        initActivityZonesFeature();
        initSubscriptionManagementButtons();
        startSubscriptionItemsAnimationIfNecessary();
        setInformationAboutSecondHomeSubscriptionErrorIfNecessary();
    }

    /**
     * Shown only when subscription content may be rendered and the scheduling feature is active,
     * the same pair of checks used for the parent subscription section.
     */
    private void initSecuritySchedulingFeature() {
        securitySchedulingItem.setVisibility(subscriptionRepository.shouldSubscriptionsRelatedContentBeRendered() &&
                subscriptionRepository.isSecuritySchedulingFeatureActive() ? View.VISIBLE : View.GONE);

        securitySchedulingItem.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getContext(), SecuritySchedulingActivity.class));
            }
        });
    }

    private void initActivityZonesFeature() {
        activityZonesItem.setVisibility(subscriptionRepository.shouldSubscriptionsRelatedContentBeRendered() &&
                subscriptionRepository.isActivityZoneFeatureActive() ? View.VISIBLE : View.GONE);

        activityZonesItem.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getContext(), ActivityZonesActivity.class));
            }
        });
    }

    /**
     * Highlights three subscription labels when should_open_fragment is set. Each resume with the
     * flag set adds three more repeating animators to highlightAnimations.
     */
    private void startSubscriptionItemsAnimationIfNecessary() {
        if (sharedPreferencesInterface.getBoolean("should_open_fragment", false)) {
            startAnimation(subscriptionSecurityScheduling);
            startAnimation(subscriptionActivityZones);
            startAnimation(subscriptionManage);
        }
    }

    /**
     * When the stored ANOTHER_HOME_SUBSCRIBED billing error is set, the about text changes to the
     * already-subscribed message and stops being clickable.
     */
    private void setInformationAboutSecondHomeSubscriptionErrorIfNecessary() {
        if (getActivity() != null) {
            PrefsHelper prefsHelper = new PrefsHelper(getActivity());

            if (prefsHelper.getBoolean(BillingManager.BillingManagerErrors.ANOTHER_HOME_SUBSCRIBED.toString(), false)) {
                aboutSubscription.setText(R.string.settings_already_subscribed);
                // Clearing the listener overrides the one set moments earlier in
                // initSubscriptionManagementButtons, so the offer screen cannot be opened from
                // this row.
                aboutSubscription.setOnClickListener(null);
            }
        }
    }

    private void initSubscriptionManagementButtons() {
        subscriptionManage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getContext(), SubscriptionsInfoActivity.class));
            }
        });

        aboutSubscription.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The analytics event is sent only when the host is a BaseActivity, but the offer
                // screen opens either way.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).analyticsManager.sendBoostViewEvent("Settings");
                }
                startActivity(new Intent(getContext(), SubscriptionOfferActivity.class));
            }
        });
    }

    /**
     * Both sections are reset to GONE first, so when subscription content must not be rendered
     * they stay hidden regardless of their earlier state.
     */
    private void setSubscriptionRelatedSectionsVisibility() {
        subscriptionSection.setVisibility(View.GONE);
        unsubscriptionSection.setVisibility(View.GONE);

        if (subscriptionRepository.shouldSubscriptionsRelatedContentBeRendered()) {
            // The subscription section needs at least one of the two features active. The
            // unsubscription section needs the tenant option, no active subscription and the
            // current home being the user's own.
            subscriptionSection.setVisibility(subscriptionRepository.isActivityZoneFeatureActive() ||
                    subscriptionRepository.isSecuritySchedulingFeatureActive() ? View.VISIBLE : View.GONE);
            unsubscriptionSection.setVisibility(tenantManager.shouldAboutNeosSubscriptionBeRendered() &&
                    !subscriptionRepository.isSubscriptionActive()
                    && dataManager.isMyHome() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Visible only when subscription content may be rendered, the tenant allows the section and
     * the current home is the user's own.
     */
    private void initExtendedVideoPackSection() {
        extendedVideoPackSection.setVisibility(subscriptionRepository.shouldSubscriptionsRelatedContentBeRendered() &&
                tenantManager.shouldExtendedVideoPackSectionBeVisible() &&
                dataManager.isMyHome() ? View.VISIBLE : View.GONE
        );

        // The label reflects the subscription state at setup time, while the click handler
        // re-checks the state when tapped.
        extendedVideoPackButtonLabel.setText(
                subscriptionRepository.isSubscriptionActive()
                        ? R.string.settings_extended_video_pack_manage_subscription_button
                        : R.string.settings_extended_video_pack_about_button
        );

        extendedVideoPackSubscriptionButton.setOnClickListener(view -> {
            Intent intent = new Intent(requireContext(), SubscriptionActivity.class);
            // An active subscription opens the manage screen directly. Otherwise no start screen
            // extra is passed and SubscriptionActivity opens with its default screen.
            if (subscriptionRepository.isSubscriptionActive()) {
                intent.putExtra(
                        SubscriptionActivity.startScreen,
                        SubscriptionActivity.showManageVideoPackSubscription
                );
            }
            startActivity(intent);
        });
    }

    /**
     * Shown only for the insurance build variant; other variants hide the section and leave its
     * click handler unset.
     */
    private void showHelpPageSection() {
        if (FlavorsUtils.INSTANCE.isNeosInsuranceVariant()) {
            helpPageSection.setVisibility(View.VISIBLE);

            helpPageSection.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    startActivity(new Intent(getContext(), HelpPageActivity.class));
                }
            });
        } else {
            helpPageSection.setVisibility(View.GONE);
        }
    }

    /**
     * Repeatedly fades the text from black to the accent colour over 2000 ms. At progress 0.5 each
     * channel sits halfway between the two colours. The animator is kept so onDestroyView can
     * cancel it.
     */
    private void startAnimation(TextView view) {
        ValueAnimator colorAnimation = ValueAnimator.ofFloat(0, 1);
        colorAnimation.setDuration(2000); // milliseconds
        colorAnimation.addUpdateListener(animator -> {
            float progress = (float) animator.getAnimatedValue();
            view.setTextColor(ColorUtils.blendARGB(Color.parseColor("#000000"), Color.parseColor("#16C3B7"), progress));
        });
        colorAnimation.start();
        // With the default restart mode, each repeat jumps back to black and fades again.
        colorAnimation.setRepeatCount(ValueAnimator.INFINITE);
        highlightAnimations.add(colorAnimation);
    }

    private void setNetworkSettingSection() {
        // All three conditions must hold: the data container supports the section, the tenant
        // allows it, and a hub ID is present. An empty hub ID hides the row.
        networkStatusSection.setVisibility(dataManager.getDataContainer().isNetworkSectionSupported() &&
                tenantManager.shouldAppDisplayNetworkSettingsSection() &&
                !dataManager.getDataContainer().getHubId().isEmpty() ? View.VISIBLE : View.GONE);

        networkStatus.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getContext(), NetworkStatusActivity.class));
            }
        });
    }

    /**
     * Visibility comes from the tenant. The click sends the current user's home to
     * ManageHomeActivity under the key home_data.
     */
    private void setEditAddressSection() {
        editAddressSection.setVisibility(tenantManager.getSettingsEditAddressSectionVisibility());

        editAddress.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(getActivity(), ManageHomeActivity.class);
                // The home is read when clicked, not when the section is set up.
                intent.putExtra("home_data", dataManager.getMyHome());
                startActivity(intent);
            }
        });
    }

    private void setAboutSection() {
        aboutSection.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getContext(), AboutActivity.class));
            }
        });
    }

    private void setSoftwareSection() {
        settingsSoftwareSection.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getContext(), SoftwareLicenseActivity.class));
            }
        });
    }

    /**
     * Returns whether the biometrics row is shown. With no context or an API level below 23, the
     * method returns false without touching the row's visibility, the switch or the click handler.
     */
    private boolean setBiometricsSection() {
        if (getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean areBiometricsAvailable;
            BiometricManager biometricManager = BiometricManager.from(getContext());
            // Shown when biometrics can be used or only need to be enrolled
            switch (biometricManager.canAuthenticate()) {
                // BIOMETRIC_SUCCESS is the usable state. BIOMETRIC_ERROR_NONE_ENROLLED is the
                // not-enrolled state, matching the message toggleBiometrics shows for it. The row
                // stays visible in that state so the user can be told to enroll.
                case BiometricManager.BIOMETRIC_SUCCESS:
                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                    areBiometricsAvailable = true;
                    break;
                default:
                    areBiometricsAvailable = false;
            }

            biometricsContent.setVisibility(areBiometricsAvailable ? View.VISIBLE : View.GONE);

            PrefsHelper prefsHelper = new PrefsHelper(getContext());
            // The switch mirrors the stored preference, which defaults to off when nothing is
            // stored.
            boolean biometricsEnabled = prefsHelper.getBoolean("biometrics_enabled", false);

            biometricsSwitch.setChecked(biometricsEnabled);

            // Tapping the information row, not the switch, starts the authenticated toggle.
            biometricsInformation.setOnClickListener(v -> toggleBiometrics());

            return areBiometricsAvailable;
        } else {
            return false;
        }
    }

    /**
     * Re-checks biometric availability when clicked. A usable state prompts for authentication;
     * the hardware-unavailable, not-enrolled and no-hardware states each show an error dialog; any
     * other result does nothing.
     */
    private void toggleBiometrics() {
        if (getContext() != null) {
            BiometricManager biometricManager = BiometricManager.from(getContext());
            switch (biometricManager.canAuthenticate()) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    PrefsHelper prefsHelper = new PrefsHelper(getContext());
                    // The stored value is captured before the prompt opens, and a successful
                    // authentication writes its opposite. For example, stored false becomes true
                    // and the switch is checked.
                    boolean biometricsEnabled = prefsHelper.getBoolean("biometrics_enabled", false);
                    Executor executor = ContextCompat.getMainExecutor(getContext());
                    // The prompt is bound to this fragment, and its callbacks run on the main
                    // executor so they can update biometricsSwitch directly. Errors and failed
                    // attempts leave the preference unchanged.
                    BiometricPrompt biometricPrompt = new BiometricPrompt(SettingsFragment.this, executor, new BiometricPrompt.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                            super.onAuthenticationError(errorCode, errString);
                        }

                        @Override
                        public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                            super.onAuthenticationSucceeded(result);
                            if (biometricsEnabled) {
                                prefsHelper.setBoolean("biometrics_enabled", false);
                                biometricsSwitch.setChecked(false);
                            } else {
                                prefsHelper.setBoolean("biometrics_enabled", true);
                                biometricsSwitch.setChecked(true);
                            }
                            // Runs after every successful toggle, in either direction.
                            supportChat.provideVisitorData();
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            super.onAuthenticationFailed();
                        }
                    });
                    BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
                    promptInfoBuilder.setTitle(getString(R.string.dashboard_biometrics_title));
                    promptInfoBuilder.setSubtitle(getString(R.string.settings_biometrics_subtitle));
                    promptInfoBuilder.setNegativeButtonText(getString(R.string.dashboard_biometrics_cancel));
                    BiometricPrompt.PromptInfo promptInfo = promptInfoBuilder.build();

                    biometricPrompt.authenticate(promptInfo);
                    break;
                // The not-enrolled case reaches here even though setBiometricsSection keeps the
                // row visible in that state, so the user sees this message instead of a prompt.
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                    DialogHelper.showInfoMessage(getContext(), getString(R.string.general_error_title), getString(R.string.settings_biometrics_error_hw_unavailable));
                    break;
                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                    DialogHelper.showInfoMessage(getContext(), getString(R.string.general_error_title), getString(R.string.settings_biometrics_error_not_enrolled));
                    break;
                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    DialogHelper.showInfoMessage(getContext(), getString(R.string.general_error_title), getString(R.string.settings_biometrics_error_no_hardware));
                    break;
            }
        }
    }

    /**
     * With no current user, or no stored marketing consent, the method returns before binding
     * anything, so the switch keeps its previous state and the row has no click handler.
     */
    private void setNewsAndInformationSection() {
        if (dataManager.getCurrentUser() == null || dataManager.getCurrentUser().getMarketingConsent() == null) {
            return;
        }

        newsAndInformationSwitch.setChecked(dataManager.getCurrentUser().getMarketingConsent());

        newsAndInformation.setOnClickListener(view -> {
            User newsAndInformationUser = new User();
            // Sends a User carrying only the negated consent, so the request changes that one
            // field. For example, current consent true sends false.
            newsAndInformationUser.setMarketingConsent(!dataManager.getCurrentUser().getMarketingConsent());

            subscriptions.add(
                    UserRepositoryExtensionKt.updateUser(userRepository, newsAndInformationUser).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<User>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    DialogHelper.showGeneralErrorMessage(getContext());
                                }

                                @Override
                                public void onNext(User user) {
                                    // The server's returned user replaces the cached one, and the
                                    // switch follows that response rather than the requested
                                    // value.
                                    dataManager.setCurrentUser(user);
                                    newsAndInformationSwitch.setChecked(dataManager.getCurrentUser().getMarketingConsent());
                                }
                            }));
        });
    }

    /**
     * Runs only when a current home exists. Otherwise the switch keeps whatever listener and state
     * it had.
     */
    private void setTechSupportSection() {
        if (homeRepository.getCurrentHome() != null) {
            // The listener is removed before restoring the stored state, so the programmatic
            // setChecked neither opens the dialog nor sends an update.
            supportStaffSwitch.setOnCheckedChangeListener(null);
            supportStaffSwitch.setChecked(homeRepository.getCurrentHome().getTechSupportAccess());

            // Turning the switch on only opens the confirmation dialog. Turning it off sends the
            // revoke request immediately.
            supportStaffSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    showTechSupportAccessDialog();
                } else {
                    toggleTechSupportAccess(false);
                }
            });
        }
    }

    /**
     * Confirms before granting support staff access. Confirming sends the grant, and cancelling
     * unchecks the switch.
     */
    private void showTechSupportAccessDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.generic_2_buttons_dialog, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setView(view).show();
        // The window background is made transparent so the inflated layout supplies the dialog's
        // visible shape.
        alertDialog.getWindow().setBackgroundDrawable(
                ContextCompat.getDrawable(getActivity(), R.color.transparent));

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        // Looking views up through the dialog works here because show() has already attached the
        // inflated view as its content.
        TextView tvMessage = alertDialog.findViewById(R.id.tvMessage);
        CustomTextView btnTop = alertDialog.findViewById(R.id.btnTop);
        CustomTextView btnBottom = alertDialog.findViewById(R.id.btnBottom);

        tvTitle.setText(R.string.settings_support_staff_dialog_title);
        tvMessage.setText(R.string.settings_support_staff_dialog_message);

        btnTop.setText(R.string.settings_support_staff_dialog_cancel);
        btnBottom.setText(R.string.settings_support_staff_dialog_confirm);

        // Unchecking the switch with its listener attached also runs
        // toggleTechSupportAccess(false) through the listener.
        btnTop.setOnClickListener(v -> {
            supportStaffSwitch.setChecked(false);
            alertDialog.dismiss();
        });

        // The request is sent before the dialog closes. The switch has already been checked by the
        // user's tap.
        btnBottom.setOnClickListener(v -> {
            toggleTechSupportAccess(true);
            alertDialog.dismiss();
        });
    }

    /**
     * Sends the access flag for the current home's ID without waiting for it. The result is not
     * read, and the switch is not changed afterwards.
     */
    private void toggleTechSupportAccess(boolean techSupportAccess) {
        // Calls the coroutine launch function from Java: the lambda receives the continuation and
        // passes it to the suspending repository call, which runs on the IO dispatcher in the
        // global scope.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) ->
                homeRepository.updateHomeTechSupport(homeRepository.getCurrentHome().getId(), new TechSupportAccessHomeModel(
                        new TechSupportAccessModel(techSupportAccess)), (Continuation) continuation));
    }

    /**
     * Requests the scheduled arming configuration for the database's current home on every resume
     * and shows ON or OFF.
     */
    private void setScheduledStatus() {
        subscriptions.add(apiClient.getScheduledArmingConfiguration(dataManager.getDataBaseManager().getCurrentHome().getId())
                .subscribe(new Subscriber<List<ScheduledArmingConfigurationModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        getProgressHelper().hideProgress();
                    }

                    @Override
                    public void onNext(List<ScheduledArmingConfigurationModel> response) {
                        // Any non-empty list counts as scheduled, whatever its entries contain. A
                        // null or empty list gives OFF.
                        if (response != null && !response.isEmpty()) {
                            scheduledStatus.setText("ON");
                            scheduledStatus.setTextColor(getResources().getColor(R.color.colorGreen));
                        } else {
                            scheduledStatus.setText("OFF");
                            scheduledStatus.setTextColor(getResources().getColor(R.color.colorSettingsValue));
                        }
                    }
                }));
    }

    /**
     * The liftoff view is shown only while the PrefsHelper flag is set. onStop clears it.
     */
    private void showLiftoffViewIfNeeded() {
        PrefsHelper prefsHelper = new PrefsHelper(getContext());
        if (prefsHelper.getBoolean("should_open_fragment", false)) {
            new LiftoffLayoutViewModel(getActivity()).showLiftoffView(mainView);
        }
    }

    /**
     * Gathers the MAC address of every camera and sends each one the current home's time zone
     * string.
     */
    private void updateCamerasTimeZone() {
        List<Thing> deviceList = dataManager.getDataBaseManager().getDevicesForCurrentHome();

        List<String> camerasMac = getCamerasMac(deviceList);

        String timeZone = dataManager.getDataBaseManager().getCurrentHome().getTimezone();

        setCameraTimeZone(camerasMac, timeZone);
    }

    /**
     * The progress bar is hidden either by the completion toast or by the error handler.
     */
    private void setCameraTimeZone(List<String> camerasMac, String timeZone) {
        progressBar.setVisibility(View.VISIBLE);
        // Each MAC address becomes its own request with the keys mac_address and timezone, and
        // flatMap merges them so they may run concurrently. An empty list completes at once and
        // still shows the success toast.
        subscriptions.add(Observable.from(camerasMac).flatMap(macAddress -> {
            HashMap<String, String> body = new HashMap<>();
            body.put("mac_address", macAddress);
            body.put("timezone", timeZone);
            return apiClient.setTimezone(body);
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<Response<ResponseBody>>() {
            @Override
            public void onCompleted() {
                // Completion means every request emitted without an error. The individual
                // responses are not inspected.
                showToastMessage(getString(R.string.settings_time_updated));
            }

            @Override
            public void onError(Throwable e) {
                progressBar.setVisibility(View.GONE);
                FirebaseCrashlytics.getInstance().recordException(e);
                // Any single failing request ends the whole stream, so later cameras may not be
                // updated and no toast is shown.
                unsubscribe();
            }

            @Override
            public void onNext(Response<ResponseBody> responseBodyResponse) {
            }
        }));
    }

    private void showToastMessage(String message) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Collects the hardware ID of each device whose type equals neos.smartcam, keeping list order.
     * Devices of any other type are skipped.
     */
    private List<String> getCamerasMac(List<Thing> deviceList) {
        List<String> camerasMacAddresses = new ArrayList<>();
        for (Thing device : deviceList) {
            if (device.getThingType().equals("neos.smartcam"))
                camerasMacAddresses.add(device.getHardwareId());
        }
        return camerasMacAddresses;
    }

    /**
     * Only attaches the click handler. The section's visibility is set in hideSectionIfNeeded.
     */
    private void setDeviceSettingsSection() {
        devicesSettingsButton.setOnClickListener(v -> {
            if (getActivity() != null)
                startActivity(new Intent(getActivity(), DeviceSettingsActivity.class));
        });
    }
}
