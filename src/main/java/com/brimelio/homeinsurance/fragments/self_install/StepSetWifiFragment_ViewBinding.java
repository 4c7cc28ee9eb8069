/*
 * Binds the four views of StepSetWifiFragment from its layout into the fragment's fields and
 * routes clicks on the show-password image to onShowPasswordClick through a debouncing listener.
 * unbind reverses this by clearing the fields and the listener; it may run only once, and a second
 * call throws IllegalStateException.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import uk.co.elnero.android.R;

public class StepSetWifiFragment_ViewBinding implements Unbinder {
  private StepSetWifiFragment target;

  /**
   * Kept so unbind can detach the listener from the same view after the fragment's field is
   * cleared.
   */
  private View showPasswordView;

  public StepSetWifiFragment_ViewBinding(StepSetWifiFragment target, View source) {
    this.target = target;

    target.ssidInput = Utils.findRequiredViewAsType(source, R.id.hub_step3_ssid, "field 'ssidInput'", MaterialEditText.class);
    target.wifiPassword = Utils.findRequiredViewAsType(source, R.id.hub_step3_wifi_password, "field 'wifiPassword'", MaterialEditText.class);
    target.nextButton = Utils.findRequiredView(source, R.id.hub_step3_next, "field 'nextButton'");
    // The same view serves as both the image field and the click target, so it is found once and
    // then cast to ImageView.
    View view = Utils.findRequiredView(source, R.id.hub_step3_wifi_show_password, "field 'shoePassImage' and method 'onShowPasswordClick'");
    target.shoePassImage = Utils.castView(view, R.id.hub_step3_wifi_show_password, "field 'shoePassImage'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    StepSetWifiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.ssidInput = null;
    target.wifiPassword = null;
    target.nextButton = null;
    target.shoePassImage = null;

    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
  }
}
