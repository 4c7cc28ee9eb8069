/*
 * Abstract binding for the auto-arming intro screen, carrying only the fragment that setView
 * stores and getView returns, which is null until set.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_auto_arming.ui.intro.AutoArmingFragment;

public abstract class AutoArmingFragmentBinding extends ViewDataBinding {
  protected AutoArmingFragment mView;

  protected AutoArmingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setView(AutoArmingFragment view);

  public AutoArmingFragment getView() {
    return mView;
  }
}
