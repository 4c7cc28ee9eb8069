/*
 * Fills eighteen view fields of DashboardFragment from the given root view by id and wires the
 * add-new-device button to the fragment's addNewDeviceButton method. Every lookup is required, so
 * a layout that lacks one of these ids, or holds one of the wrong class, fails at bind time rather
 * than later. unbind reverses the work: it nulls the same eighteen fields, removes the one click
 * listener and can run only once.
 */
package com.brimelio.homeinsurance.fragments.menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.brimelio.homeinsurance.ui.arming_switch.SwitchButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import uk.co.elnero.android.core_android.ui.CustomTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeat call.
   */
  private DashboardFragment target;

  /**
   * Kept apart from target.addNewDeviceButton so the listener can still be removed after that
   * field has been nulled.
   */
  private View viewAddNewDeviceButton;

  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.activeAlerts = Utils.findRequiredViewAsType(source, R.id.dashboard_active_alerts, "field 'activeAlerts'", RecyclerView.class);
    target.statusSwitchAlarm = Utils.findRequiredViewAsType(source, R.id.status_switch_alarm, "field 'statusSwitchAlarm'", SwitchButton.class);
    target.statusSwitchAlarmDescription = Utils.findRequiredViewAsType(source, R.id.status_switch_alarm_description, "field 'statusSwitchAlarmDescription'", CustomTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dashboard_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.homeArmingSection = Utils.findRequiredViewAsType(source, R.id.home_arming_section, "field 'homeArmingSection'", LinearLayout.class);
    target.geoFenceSection = Utils.findRequiredViewAsType(source, R.id.home_geo_fence_section, "field 'geoFenceSection'", LinearLayout.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_users_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.switchProgress = Utils.findRequiredViewAsType(source, R.id.switch_progress, "field 'switchProgress'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.firstCameraMessage = Utils.findRequiredViewAsType(source, R.id.first_camera_message, "field 'firstCameraMessage'", FrameLayout.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.dashboard_fragment_main_layout, "field 'mainView'", LinearLayout.class);
    // Bound as a plain View, so any view class in the layout is accepted here.
    target.noInternetConnectionView = Utils.findRequiredView(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'");
    target.sensePopupInfoButton = Utils.findRequiredViewAsType(source, R.id.sense_popup_info_button, "field 'sensePopupInfoButton'", TextView.class);
    target.sensePopupInfoLayout = Utils.findRequiredViewAsType(source, R.id.sense_popup_info_layout, "field 'sensePopupInfoLayout'", LinearLayout.class);
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.main_scroll_view, "field 'mainScrollView'", NestedScrollView.class);
    target.homeAutoArmingStatusDescription = Utils.findRequiredViewAsType(source, R.id.home_auto_arming_status_description, "field 'homeAutoArmingStatusDescription'", TextView.class);
    target.homeTurnAutoArmingOnButton = Utils.findRequiredViewAsType(source, R.id.home_turn_auto_arming_on_button, "field 'homeTurnAutoArmingOnButton'", FrameLayout.class);
    // One lookup serves both the field and the click method; castView then checks that it is a
    // FloatingActionButton.
    view = Utils.findRequiredView(source, R.id.add_new_device_button, "field 'addNewDeviceButton' and method 'addNewDeviceButton'");
    target.addNewDeviceButton = Utils.castView(view, R.id.add_new_device_button, "field 'addNewDeviceButton'", FloatingActionButton.class);
    viewAddNewDeviceButton = view;
    // The debouncing listener ignores clicks that come right after one it has just handled, so a
    // quick double tap calls addNewDeviceButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewDeviceButton();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // A second unbind throws here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view hierarchy be collected while the fragment lives on;
    // code that reads them afterwards gets null.
    target.activeAlerts = null;
    target.statusSwitchAlarm = null;
    target.statusSwitchAlarmDescription = null;
    target.recyclerView = null;
    target.homeArmingSection = null;
    target.geoFenceSection = null;
    target.homeRecyclerView = null;
    target.switchProgress = null;
    target.swipeRefreshLayout = null;
    target.firstCameraMessage = null;
    target.mainView = null;
    target.noInternetConnectionView = null;
    target.addNewDeviceButton = null;
    target.sensePopupInfoButton = null;
    target.sensePopupInfoLayout = null;
    target.mainScrollView = null;
    target.homeAutoArmingStatusDescription = null;
    target.homeTurnAutoArmingOnButton = null;

    // Removing the listener breaks the view's reference back to the fragment through the anonymous
    // class.
    viewAddNewDeviceButton.setOnClickListener(null);
    viewAddNewDeviceButton = null;
  }
}
