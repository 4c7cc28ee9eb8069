/*
 * Attaches a debouncing click listener to the next button that calls onNextClick. No fields are
 * bound, so unbind only clears the target and detaches the listener, and it throws
 * IllegalStateException if called twice.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class StepSuccessFragment_ViewBinding implements Unbinder {
  private StepSuccessFragment target;

  private View nextButtonView;

  /**
   * The listener calls the constructor's target parameter rather than the field, so it reaches the
   * fragment until unbind removes the listener.
   */
  public StepSuccessFragment_ViewBinding(StepSuccessFragment target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.hub_introduction_next_button, "method 'onNextClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
