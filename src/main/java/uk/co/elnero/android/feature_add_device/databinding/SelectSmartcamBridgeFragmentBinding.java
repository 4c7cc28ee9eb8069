/*
 * Exposes the single list view of the bridge-selection layout; with no bindable variables
 * declared, the binding only hands that view to its owner.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectSmartcamBridgeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSmartcamBridgesResults;

  protected SelectSmartcamBridgeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSmartcamBridgesResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSmartcamBridgesResults = rvSmartcamBridgesResults;
  }
}
