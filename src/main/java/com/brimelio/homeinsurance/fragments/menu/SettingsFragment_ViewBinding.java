/*
 * Binds a SettingsFragment to its layout. The constructor looks up each required view in `source`
 * and assigns it to a matching fragment field. It then attaches click listeners to three views
 * that have no field of their own: logout, time-zone update and hub-install info. `unbind` must
 * run at most once: it clears the fragment reference, nulls every bound field and detaches the
 * three listeners. The fragment may read these fields only between construction and `unbind`.
 */
package com.brimelio.homeinsurance.fragments.menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.CustomTextView;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Kept only so `unbind` can remove the logout listener; no fragment field points at this view.
   */
  private View view7f0a08e1;

  private View view7f0a0a82;

  private View view7f0a051c;

  /**
   * `target` is final so the anonymous listeners below can call back into it. Any missing id
   * throws partway through, leaving earlier fields set and later ones unset.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // The typed lookup also casts, so a view of the wrong class throws with this description
    // rather than failing at a later use.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.settings_fragment_main_view, "field 'mainView'", FrameLayout.class);
    // The untyped lookup returns a plain View, so these fields can only use base View calls such
    // as visibility changes without a cast of their own.
    target.networkStatusSection = Utils.findRequiredView(source, R.id.network_status_section, "field 'networkStatusSection'");
    target.settingsSoftwareSection = Utils.findRequiredView(source, R.id.settings_software, "field 'settingsSoftwareSection'");
    target.networkStatus = Utils.findRequiredView(source, R.id.settings_network_status, "field 'networkStatus'");
    target.geoFenceStatus = Utils.findRequiredView(source, R.id.settings_geo_fence_status, "field 'geoFenceStatus'");
    target.geoFenceSection = Utils.findRequiredView(source, R.id.geo_fence_section, "field 'geoFenceSection'");
    target.aboutSection = Utils.findRequiredView(source, R.id.settings_about, "field 'aboutSection'");
    target.newsAndInformation = Utils.findRequiredView(source, R.id.settings_news_and_information, "field 'newsAndInformation'");
    // Switches are bound here, but no listener is attached to them; any toggle handling must be
    // set up by the fragment itself.
    target.newsAndInformationSwitch = Utils.findRequiredViewAsType(source, R.id.news_and_information_switch, "field 'newsAndInformationSwitch'", SwitchCompat.class);
    target.settingsNewsInformationHeader = Utils.findRequiredView(source, R.id.settings_news_information_header, "field 'settingsNewsInformationHeader'");
    target.settingsNewsInformationContents = Utils.findRequiredView(source, R.id.settings_news_information_contents, "field 'settingsNewsInformationContents'");
    target.editAddressSection = Utils.findRequiredView(source, R.id.edit_address_section, "field 'editAddressSection'");
    target.editAddress = Utils.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.subscriptionSection = Utils.findRequiredView(source, R.id.subscription_section, "field 'subscriptionSection'");
    target.unsubscriptionSection = Utils.findRequiredView(source, R.id.unsubscription_section, "field 'unsubscriptionSection'");
    // These four are bound as TextView, so the fragment can set their text directly.
    target.subscriptionSecurityScheduling = Utils.findRequiredViewAsType(source, R.id.settings_security_scheduling, "field 'subscriptionSecurityScheduling'", TextView.class);
    target.subscriptionActivityZones = Utils.findRequiredViewAsType(source, R.id.settings_activity_zones, "field 'subscriptionActivityZones'", TextView.class);
    target.subscriptionManage = Utils.findRequiredViewAsType(source, R.id.settings_subscriptions_manage, "field 'subscriptionManage'", TextView.class);
    target.aboutSubscription = Utils.findRequiredViewAsType(source, R.id.about_subscription, "field 'aboutSubscription'", TextView.class);
    target.scheduledStatus = Utils.findRequiredViewAsType(source, R.id.scheduled_status, "field 'scheduledStatus'", TextView.class);
    target.helpPageSection = Utils.findRequiredView(source, R.id.help_page_section, "field 'helpPageSection'");
    target.subscriptionsManageTab = Utils.findRequiredViewAsType(source, R.id.settings_subscriptions_manage_tab, "field 'subscriptionsManageTab'", FrameLayout.class);
    target.timeSettingsSection = Utils.findRequiredView(source, R.id.time_settings_section, "field 'timeSettingsSection'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_settings, "field 'progressBar'", ProgressBar.class);
    target.neosBoostHeader = Utils.findRequiredViewAsType(source, R.id.neos_boost_header, "field 'neosBoostHeader'", LinearLayout.class);
    target.biometricsInformation = Utils.findRequiredView(source, R.id.biometrics_information, "field 'biometricsInformation'");
    target.biometricsSwitch = Utils.findRequiredViewAsType(source, R.id.biometrics_switch, "field 'biometricsSwitch'", SwitchCompat.class);
    target.biometricsContent = Utils.findRequiredViewAsType(source, R.id.settings_biometrics_content, "field 'biometricsContent'", FrameLayout.class);
    target.securitySection = Utils.findRequiredViewAsType(source, R.id.settings_security_section, "field 'securitySection'", LinearLayout.class);
    target.appOnboardingButton = Utils.findRequiredViewAsType(source, R.id.app_onboarding_section, "field 'appOnboardingButton'", LinearLayout.class);
    target.appHintsButton = Utils.findRequiredViewAsType(source, R.id.app_hints_section, "field 'appHintsButton'", LinearLayout.class);
    target.hubInstallSection = Utils.findRequiredViewAsType(source, R.id.hub_install_section, "field 'hubInstallSection'", LinearLayout.class);
    target.hubInstallButton = Utils.findRequiredViewAsType(source, R.id.hub_install_button, "field 'hubInstallButton'", FrameLayout.class);
    target.devicesSettingsButton = Utils.findRequiredViewAsType(source, R.id.devices_button, "field 'devicesSettingsButton'", FrameLayout.class);
    target.deviceSettingsSection = Utils.findRequiredViewAsType(source, R.id.device_settings_section, "field 'deviceSettingsSection'", LinearLayout.class);
    target.securitySchedulingItem = Utils.findRequiredViewAsType(source, R.id.security_scheduling_item, "field 'securitySchedulingItem'", FrameLayout.class);
    target.activityZonesItem = Utils.findRequiredViewAsType(source, R.id.activity_zones_item, "field 'activityZonesItem'", FrameLayout.class);
    target.extendedVideoPackSection = Utils.findRequiredViewAsType(source, R.id.extended_video_pack_section, "field 'extendedVideoPackSection'", LinearLayout.class);
    target.extendedVideoPackSubscriptionButton = Utils.findRequiredViewAsType(source, R.id.extended_video_pack_subscription_button, "field 'extendedVideoPackSubscriptionButton'", FrameLayout.class);
    // The button label is bound with the app's own CustomTextView type, so a plain TextView in the
    // layout would fail this cast.
    target.extendedVideoPackButtonLabel = Utils.findRequiredViewAsType(source, R.id.extended_video_pack_button_label, "field 'extendedVideoPackButtonLabel'", CustomTextView.class);
    target.supportStaffSwitch = Utils.findRequiredViewAsType(source, R.id.support_staff_switch, "field 'supportStaffSwitch'", SwitchCompat.class);
    // The description names only a method, because this view is bound for its click handler alone
    // and is kept in `view7f0a08e1` instead of on the fragment.
    view = Utils.findRequiredView(source, R.id.settings_logout, "method 'onLogOutUserClick'");
    view7f0a08e1 = view;
    // Debouncing drops quick repeat taps, so a double tap on logout calls `onLogOutUserClick`
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogOutUserClick();
      }
    });
    // The local `view` is reused for each click target. Its value must be copied into its own
    // field before the next lookup replaces it, or `unbind` could not reach the earlier view.
    view = Utils.findRequiredView(source, R.id.update_time_zone_button, "method 'updateTimeZoneOnClick'");
    view7f0a0a82 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateTimeZoneOnClick();
      }
    });
    // This is the last binding; if the hub-install info view is missing, the two listeners above
    // are already attached when the exception is thrown.
    view = Utils.findRequiredView(source, R.id.hub_install_info_button, "method 'onHubInstallInfoClick'");
    view7f0a051c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHubInstallInfoClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable for the clearing steps below after the field
    // itself is nulled.
    SettingsFragment target = this.target;
    // A null `target` marks bindings already cleared, so calling `unbind` twice throws instead of
    // silently redoing the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the fragment holds no view references
    // after its view is torn down. A new bound field needs a matching line here.
    target.mainView = null;
    target.networkStatusSection = null;
    target.settingsSoftwareSection = null;
    target.networkStatus = null;
    target.geoFenceStatus = null;
    target.geoFenceSection = null;
    target.aboutSection = null;
    target.newsAndInformation = null;
    target.newsAndInformationSwitch = null;
    target.settingsNewsInformationHeader = null;
    target.settingsNewsInformationContents = null;
    target.editAddressSection = null;
    target.editAddress = null;
    target.subscriptionSection = null;
    target.unsubscriptionSection = null;
    target.subscriptionSecurityScheduling = null;
    target.subscriptionActivityZones = null;
    target.subscriptionManage = null;
    target.aboutSubscription = null;
    target.scheduledStatus = null;
    target.helpPageSection = null;
    target.subscriptionsManageTab = null;
    target.timeSettingsSection = null;
    target.progressBar = null;
    target.neosBoostHeader = null;
    target.biometricsInformation = null;
    target.biometricsSwitch = null;
    target.biometricsContent = null;
    target.securitySection = null;
    target.appOnboardingButton = null;
    target.appHintsButton = null;
    target.hubInstallSection = null;
    target.hubInstallButton = null;
    target.devicesSettingsButton = null;
    target.deviceSettingsSection = null;
    target.securitySchedulingItem = null;
    target.activityZonesItem = null;
    target.extendedVideoPackSection = null;
    target.extendedVideoPackSubscriptionButton = null;
    target.extendedVideoPackButtonLabel = null;
    target.supportStaffSwitch = null;

    // The listeners capture `target`, so each must be removed before its field is dropped;
    // otherwise a surviving view would keep the fragment alive.
    view7f0a08e1.setOnClickListener(null);
    view7f0a08e1 = null;
    view7f0a0a82.setOnClickListener(null);
    view7f0a0a82 = null;
    // After this last step all three click targets are detached and null, so any later listener
    // call would have nothing to invoke.
    view7f0a051c.setOnClickListener(null);
    view7f0a051c = null;
  }
}
