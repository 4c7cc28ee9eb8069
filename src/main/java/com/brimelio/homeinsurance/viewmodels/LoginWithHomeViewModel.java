/*
 * Holds the signed-in user and copies its first name, last name, email and phone into the profile
 * form's four text fields.
 */
package com.brimelio.homeinsurance.viewmodels;

import com.rengwuxian.materialedittext.MaterialEditText;

import uk.co.elnero.android.core_data.backend.models.User;

/**
 * The signed-in user's details for the profile form.
 */
public class LoginWithHomeViewModel {
    private final User user;

    public LoginWithHomeViewModel(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    /**
     * Overwrites each field's text; the user and all four fields must be non-null.
     */
    public void setField(MaterialEditText firstName, MaterialEditText lastName, MaterialEditText email, MaterialEditText phone) {
        firstName.setText(user.getFirstName());
        lastName.setText(user.getLastName());
        email.setText(user.getEmail());
        phone.setText(user.getTel());
    }
}
