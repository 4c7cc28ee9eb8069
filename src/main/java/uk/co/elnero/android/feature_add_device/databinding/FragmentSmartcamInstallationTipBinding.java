/*
 * Abstract binding for the smartcam installation tip screen, exposing a confirm button and the tip
 * text view. Its only bindable variable is the SmartcamInstallationTipFragment, which
 * implementations store and use to handle the button click.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import uk.co.elnero.android.feature_add_device.ui.bridge.SmartcamInstallationTipFragment;

public abstract class FragmentSmartcamInstallationTipBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView tipText;

  /**
   * May be null, in which case the implementation ignores the click.
   */
  @Bindable
  protected SmartcamInstallationTipFragment mView;

  protected FragmentSmartcamInstallationTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton,
      TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.tipText = tipText;
  }

  public abstract void setView(@Nullable SmartcamInstallationTipFragment view);

  @Nullable
  public SmartcamInstallationTipFragment getView() {
    return mView;
  }
}
