/*
 * The abstract binding for the about page holds the two TextViews that have ids in the layout and
 * the fragment bound as the variable view. The subclass implements setView and routes the cancel
 * button's clicks to that fragment. getView only reads mView.
 */
package uk.co.elnero.android.feature_subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_subscription.ui.about_extended_video_storage_subscription.AboutExtendedVideoStorageFragment;

/**
 * The about page of the extended video pack, bound to its fragment (variable view).
 */
public abstract class FragmentAboutExtendedVideoStorageBinding extends ViewDataBinding {
  @NonNull
  public final TextView costPrice;

  @NonNull
  public final TextView termsAndConditions5;

  @Bindable
  protected AboutExtendedVideoStorageFragment mView;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected FragmentAboutExtendedVideoStorageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView costPrice, TextView termsAndConditions5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costPrice = costPrice;
    this.termsAndConditions5 = termsAndConditions5;
  }

  public abstract void setView(@Nullable AboutExtendedVideoStorageFragment view);

  @Nullable
  public AboutExtendedVideoStorageFragment getView() {
    return mView;
  }
}
