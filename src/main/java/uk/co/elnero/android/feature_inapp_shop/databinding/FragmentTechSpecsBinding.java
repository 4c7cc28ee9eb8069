/*
 * Holds the tech specs screen's device image, info text and name text, with no bindable variables.
 * The constructor stores the references a subclass passes in.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTechSpecsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView deviceImage;

  @NonNull
  public final android.widget.TextView deviceInfo;

  @NonNull
  public final android.widget.TextView deviceName;

  /**
   * Parameters follow alphabetical field order: image, then info, then name.
   */
  protected FragmentTechSpecsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView deviceImage, android.widget.TextView deviceInfo, android.widget.TextView deviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceImage = deviceImage;
    this.deviceInfo = deviceInfo;
    this.deviceName = deviceName;
  }
}
