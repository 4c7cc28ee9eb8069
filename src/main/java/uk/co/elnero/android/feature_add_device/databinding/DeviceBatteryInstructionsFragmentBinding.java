/*
 * Declares the view references and the two bindable variables for the battery instructions screen.
 * A concrete subclass decides how the variables are stored and pushed into the views. The
 * constructor takes views that have already been found, so a subclass must locate them before
 * calling it. The getters return whatever the subclass setters last stored in mView and
 * mViewModel.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import uk.co.elnero.android.feature_add_device.ui.battery_instructions.BatteryInstructionsViewModel;
import uk.co.elnero.android.feature_add_device.ui.battery_instructions.DeviceBatteryInstructionsFragment;

public abstract class DeviceBatteryInstructionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnImReady;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected DeviceBatteryInstructionsFragment mView;

  @Bindable
  protected BatteryInstructionsViewModel mViewModel;

  /**
   * The four views arrive already found in the inflated layout. _localFieldCount tells the base
   * class how many observable slots the subclass will register.
   */
  protected DeviceBatteryInstructionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnImReady,
      ImageView imageView,
      TextView tvInstructions,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImReady = btnImReady;
    this.imageView = imageView;
    this.tvInstructions = tvInstructions;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the fragment in mView, which getView returns.
   */
  public abstract void setView(@Nullable DeviceBatteryInstructionsFragment view);

  @Nullable
  public DeviceBatteryInstructionsFragment getView() {
    return mView;
  }

  /**
   * The implementation stores the model in mViewModel, which getViewModel returns.
   */
  public abstract void setViewModel(@Nullable BatteryInstructionsViewModel viewModel);

  @Nullable
  public BatteryInstructionsViewModel getViewModel() {
    return mViewModel;
  }
}
