/*
 * Binds the RecyclerView of WiFiChooserFragment on creation and nulls it again in unbind, which
 * throws IllegalStateException on a second call.
 */
package com.brimelio.homeinsurance.fragments.self_install;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnero.android.R;

public class WiFiChooserFragment_ViewBinding implements Unbinder {
  private WiFiChooserFragment target;

  public WiFiChooserFragment_ViewBinding(WiFiChooserFragment target, View source) {
    this.target = target;

    target.wifiChooserList = Utils.findRequiredViewAsType(source, R.id.wifi_chooser_list, "field 'wifiChooserList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WiFiChooserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiChooserList = null;
  }
}
