/*
 * Abstract binding for the add-device fragment layout, exposing its RecyclerView rvGroups as a
 * non-null field set once in the constructor; the subclass maps the views and passes it in.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AddNewDeviceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGroups;

  protected AddNewDeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGroups) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGroups = rvGroups;
  }
}
