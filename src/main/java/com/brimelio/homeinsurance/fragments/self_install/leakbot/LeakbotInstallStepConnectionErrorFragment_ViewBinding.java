/*
 * Connects the error fragment's two message TextViews and its button to the layout, and routes the
 * button through a debouncing listener to onNextClick. unbind undoes all of it.
 */
package com.brimelio.homeinsurance.fragments.self_install.leakbot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class LeakbotInstallStepConnectionErrorFragment_ViewBinding implements Unbinder {
  private LeakbotInstallStepConnectionErrorFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view2131296593;

  public LeakbotInstallStepConnectionErrorFragment_ViewBinding(
      final LeakbotInstallStepConnectionErrorFragment target, View source) {
    this.target = target;

    View view;
    target.errorMessageFirstLine = Utils.findRequiredViewAsType(source, R.id.leakbot_installation_fail_first_line, "field 'errorMessageFirstLine'", TextView.class);
    target.errorMessageSecondLine = Utils.findRequiredViewAsType(source, R.id.leakbot_installation_fail_second_line, "field 'errorMessageSecondLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leakbot_install_step_connection_error_fit_button, "method 'onNextClick'");
    view2131296593 = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeat click that arrives before the first
    // one has been handled. A quick double tap therefore does not fire proceed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    LeakbotInstallStepConnectionErrorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorMessageFirstLine = null;
    target.errorMessageSecondLine = null;

    // Removing the listener means the view no longer holds the fragment through it.
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
