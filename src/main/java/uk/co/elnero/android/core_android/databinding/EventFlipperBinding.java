/*
 * Gives EventsFlipperView the ViewFlipper of the event_flipper layout through the flipper field;
 * EventFlipperBindingImpl supplies the binding behaviour.
 */
package uk.co.elnero.android.core_android.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The flipper that EventsFlipperView fills with event items.
 */
public abstract class EventFlipperBinding extends ViewDataBinding {
  @NonNull
  public final ViewFlipper flipper;

  protected EventFlipperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewFlipper flipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flipper = flipper;
  }
}
