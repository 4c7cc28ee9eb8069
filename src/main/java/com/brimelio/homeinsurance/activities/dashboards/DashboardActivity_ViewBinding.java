/*
 * Points the dashboard activity's view fields at views of the inflated layout and connects the
 * got-it button to onGotItClick; unbind undoes both. The one-argument constructor searches the
 * window's decor view, while the two-argument one looks each id up under the given source view,
 * stopping with an error that names the field when a view is missing or of another type.
 */
package com.brimelio.homeinsurance.activities.dashboards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brimelio.homeinsurance.ui.tab_bar.TabBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View viewCameraPopupGotIt;

  public DashboardActivity_ViewBinding(DashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.dashboard_tab_bar, "field 'tabBar'", TabBar.class);
    target.toolbarUnderline = Utils.findRequiredView(source, R.id.toolbar_underline, "field 'toolbarUnderline'");
    target.toolbarHelp = Utils.findRequiredViewAsType(source, R.id.toolbar_help, "field 'toolbarHelp'", ImageView.class);
    target.toolbarBoost = Utils.findRequiredViewAsType(source, R.id.toolbar_boost, "field 'toolbarBoost'", ImageView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.dashboard_main_layout, "field 'mainView'", ViewGroup.class);
    target.cameraPopup = Utils.findRequiredViewAsType(source, R.id.camera_popup, "field 'cameraPopup'", LinearLayout.class);
    target.deleteCameraTitle = Utils.findRequiredViewAsType(source, R.id.delete_camera_title, "field 'deleteCameraTitle'", TextView.class);
    target.deleteCameraText = Utils.findRequiredViewAsType(source, R.id.delete_camera_text, "field 'deleteCameraText'", TextView.class);
    target.statusBannerHolder = Utils.findRequiredViewAsType(source, R.id.status_banner_holder, "field 'statusBannerHolder'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.camera_popup_got_it, "method 'onGotItClick'");
    viewCameraPopupGotIt = view;
    // The debouncing listener ignores a further click on any debounced view until the main thread
    // has run the reset posted after the first, so a quick double tap calls onGotItClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotItClick();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tabBar = null;
    target.toolbarUnderline = null;
    target.toolbarHelp = null;
    target.toolbarBoost = null;
    target.mainView = null;
    target.cameraPopup = null;
    target.deleteCameraTitle = null;
    target.deleteCameraText = null;
    target.statusBannerHolder = null;

    viewCameraPopupGotIt.setOnClickListener(null);
    viewCameraPopupGotIt = null;
  }
}
