/*
 * Binds MyProfileActivity's four input fields to views in its layout and clears them again. The
 * single-argument constructor searches the window's decor view, and findRequiredViewAsType fails
 * if an id is missing or names a view of another type. unbind nulls the fields and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.brimelio.homeinsurance.activities.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import uk.co.elnero.android.R;

public class MyProfileActivity_ViewBinding implements Unbinder {
  private MyProfileActivity target;

  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyProfileActivity_ViewBinding(MyProfileActivity target, View source) {
    this.target = target;

    target.firstNameInput = Utils.findRequiredViewAsType(source, R.id.myProfile_first_name, "field 'firstNameInput'", MaterialEditText.class);
    target.lastNameInput = Utils.findRequiredViewAsType(source, R.id.myProfile_last_name, "field 'lastNameInput'", MaterialEditText.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.myProfile_email_hint, "field 'emailInput'", MaterialEditText.class);
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.myProfile_phone, "field 'phoneInput'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    MyProfileActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameInput = null;
    target.lastNameInput = null;
    target.emailInput = null;
    target.phoneInput = null;
  }
}
