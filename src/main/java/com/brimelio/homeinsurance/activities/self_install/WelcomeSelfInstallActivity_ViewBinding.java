/*
 * Binds WelcomeSelfInstallActivity's views for ButterKnife. The constructor finds each view by id
 * under a source view and assigns it to the activity's package-private fields. It attaches a
 * debounced click listener to the chat view that calls onNotDeliveredButtonClicked. unbind clears
 * those fields and the listener and may run only once.
 */
package com.brimelio.homeinsurance.activities.self_install;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class WelcomeSelfInstallActivity_ViewBinding implements Unbinder {
  private WelcomeSelfInstallActivity target;

  private View chatButtonView;

  @UiThread
  public WelcomeSelfInstallActivity_ViewBinding(WelcomeSelfInstallActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeSelfInstallActivity_ViewBinding(final WelcomeSelfInstallActivity target,
      View source) {
    this.target = target;

    View view;
    // The optional lookup returns null rather than failing. The plain findViewById calls below
    // also leave null when a view is absent.
    target.clientLogo = Utils.findOptionalViewAsType(source, R.id.welcome_client_logo, "field 'clientLogo'", ImageView.class);
    target.logoArea = source.findViewById(R.id.welcome_logo_area);
    target.neosLogo = source.findViewById(R.id.login_neos_logo);
    target.neosLogoText = source.findViewById(R.id.login_powered_by_text);
    target.selfInstallButton = source.findViewById(R.id.self_install_button);
    // The required lookup fails if the view is missing, and the description names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.self_install_chat, "method 'onNotDeliveredButtonClicked'");
    target.chatButton = view;
    // Kept separately so unbind can remove the listener after the target's fields are cleared.
    chatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotDeliveredButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeSelfInstallActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clientLogo = null;
    target.logoArea = null;
    target.neosLogo = null;
    target.neosLogoText = null;
    target.selfInstallButton = null;
    target.chatButton = null;

    // Removing the listener stops the view from referring to the activity through the click
    // callback.
    chatButtonView.setOnClickListener(null);
    chatButtonView = null;
  }
}
