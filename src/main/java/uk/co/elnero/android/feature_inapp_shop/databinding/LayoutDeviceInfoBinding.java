/*
 * Holds the views of the device info block: a container, an image, a name text and a price text.
 * basket_item includes this block as deviceInfoSection. Subclasses pass the views to the
 * constructor in alphabetical order of field name.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout device;

  @NonNull
  public final android.widget.ImageView itemIv;

  @NonNull
  public final android.widget.TextView itemName;

  @NonNull
  public final android.widget.TextView price;

  protected LayoutDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout device, android.widget.ImageView itemIv, android.widget.TextView itemName, android.widget.TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.device = device;
    this.itemIv = itemIv;
    this.itemName = itemName;
    this.price = price;
  }
}
