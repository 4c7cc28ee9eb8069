/*
 * Abstract binding for a layout with one title text view, holding a bindable category string.
 * Subclasses implement setCategory so the value is stored and a rebind is scheduled, and
 * getCategory returns the stored field.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceFamilyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mCategory;

  protected DeviceFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setCategory(@Nullable String category);

  @Nullable
  public String getCategory() {
    return mCategory;
  }
}
