/*
 * Abstract binding for the location screen layout. It exposes only the RecyclerView that lists
 * locations and declares no bindable variables, so the binding itself fills nothing in the layout
 * from data.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DeviceLocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLocationRecyclerView;

  protected DeviceLocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLocationRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLocationRecyclerView = rvLocationRecyclerView;
  }
}
