/*
 * Holds the four views of the device-selection layout and the two bindable variables that drive
 * them. The fragment variable supplies the LiveData that set the spinner, list and empty-text
 * state, and the view model is called on pull-to-refresh. SelectDeviceFragmentBindingImpl finds
 * the views, implements both setters and does the rebinding. The getters here only read back the
 * last value set, which is null until then.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel;
import uk.co.elnero.android.feature_add_device.ui.select_device.SelectDeviceFragment;

public abstract class SelectDeviceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSelectDeviceResults;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @Bindable
  protected SelectDeviceFragment mView;

  @Bindable
  protected AddNewDeviceViewModel mViewModel;

  /**
   * The views arrive already looked up from the inflated layout. The local field count tells the
   * base class how many LiveData slots to observe.
   */
  protected SelectDeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoText,
      ProgressBar progressBar,
      RecyclerView rvSelectDeviceResults,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
    this.progressBar = progressBar;
    this.rvSelectDeviceResults = rvSelectDeviceResults;
    this.swipeContainer = swipeContainer;
  }

  public abstract void setView(@Nullable SelectDeviceFragment view);

  @Nullable
  public SelectDeviceFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable AddNewDeviceViewModel viewModel);

  @Nullable
  public AddNewDeviceViewModel getViewModel() {
    return mViewModel;
  }
}
