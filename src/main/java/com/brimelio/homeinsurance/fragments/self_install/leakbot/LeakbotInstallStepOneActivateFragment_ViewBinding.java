/*
 * Binds the activation step's animation ImageView and its ready button, and sends button clicks to
 * onNextClick through a debouncing listener. unbind undoes both.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class LeakbotInstallStepOneActivateFragment_ViewBinding implements Unbinder {
  private LeakbotInstallStepOneActivateFragment target;

  /**
   * Remembered from the constructor for use in unbind.
   */
  private View view2131296587;

  public LeakbotInstallStepOneActivateFragment_ViewBinding(
      final LeakbotInstallStepOneActivateFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an ImageView.
    target.activateGif = Utils.findRequiredViewAsType(source, R.id.leakbot_install_step_one_activate_gif, "field 'activateGif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.leakbot_install_step_one_ready_to_connect_button, "method 'onNextClick'");
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    LeakbotInstallStepOneActivateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activateGif = null;

    // The saved button is used here to detach its listener, which holds the fragment.
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
  }
}
