/*
 * Shows the signed-in user's name, email and phone in editable fields and saves changes when the
 * user leaves the screen. On start it sets up the toolbar, requests the user through apiClient and
 * hides the phone field when the tenant has no telephone info; the fields are only filled and
 * enabled once that request answers. Both the toolbar's navigation button and the back key go
 * through updateProfile, which either closes at once or sends the edited user and closes after the
 * answer. Tenant settings and home ownership decide which fields may be edited.
 */
package com.brimelio.homeinsurance.activities.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.backend.requests.APICallback;
import com.brimelio.homeinsurance.helpers.FieldValidationHelper;
import com.brimelio.homeinsurance.viewmodels.LoginWithHomeViewModel;
import com.rengwuxian.materialedittext.MaterialEditText;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_android.ui.materialdialog.DialogHelper;
import uk.co.elnero.android.core_data.backend.models.User;
import uk.co.elnero.android.core_data.backend.models.home.Home;
import uk.co.elnero.android.core_injection.modules.repositories.extensions.UserRepositoryExtensionKt;

public class MyProfileActivity extends BaseActivity {
    /**
     * MyProfileActivity_ViewBinding fills these fields from the activity layout, so they must stay
     * non-private for its assignments to compile.
     */
    @BindView(R.id.myProfile_first_name)
    MaterialEditText firstNameInput;
    @BindView(R.id.myProfile_last_name)
    MaterialEditText lastNameInput;
    @BindView(R.id.myProfile_email_hint)
    MaterialEditText emailInput;
    @BindView(R.id.myProfile_phone)
    MaterialEditText phoneInput;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_profile;
    }

    @Override
    protected void onActivityReady(Bundle bundle) {
        // loadUser is asynchronous, so setFormFieldsVisibility runs before any user data has
        // arrived. initFields runs later, from loadUser's onNext.
        initToolBar();
        loadUser();
        setFormFieldsVisibility();
    }

    private void initToolBar() {
        // toolbar comes from BaseActivity and may be null for this layout. Without one, only the
        // back key triggers the save.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener((v) -> {
                updateProfile();
            });
        }
    }

    private void setFormFieldsVisibility() {
        // This only hides the phone field. Its text is still read and sent as tel by
        // updateProfile.
        if (!tenantManager.isTelephoneInfoAvailable())
            phoneInput.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // updateProfile finishes the screen itself, once the save has answered, so the screen
        // is still there to tell of a failed save.
        // Save data if we tapped back
        updateProfile();
    }

    /**
     * Prepares the First Name, Last Name, Email and Phone MaterialEditText fields for editing
     */
    private void initFields() {
        // Email is never supposed to be changed by user
        emailInput.setEnabled(false);
        firstNameInput.setEnabled(true);
        lastNameInput.setEnabled(true);
        phoneInput.setEnabled(true);

        FieldValidationHelper.validFirstNameField(firstNameInput);
        // Moves the cursor to the end of the text loaded by setField, so typing appends rather
        // than inserting at the start.
        firstNameInput.setSelection(firstNameInput.getText().length());

        FieldValidationHelper.validLastNameField(lastNameInput);
        lastNameInput.setSelection(lastNameInput.getText().length());

        FieldValidationHelper.validEmailField(emailInput);

        phoneInput.setSelection(phoneInput.getText().length());

        // Locks the editable fields again when the tenant forbids editing and the user owns at
        // least one home. Users who own no home keep them enabled.
        if ((!tenantManager.isUserInfoEditable()) && isCurrentUserOwnerOfAnyHome()) {
            firstNameInput.setEnabled(false);
            lastNameInput.setEnabled(false);
            phoneInput.setEnabled(false);
        }
    }

    /**
     * Saves a new data entered by user into view fields
     * The back request is fired only if data in all fields are valid and user info is editable
     */
    private void updateProfile() {
        // If any required field fails validation, or editing is off, the screen just closes and
        // nothing is sent, so unsaved edits are dropped without a message.
        if (!FieldValidationHelper.isEmailAndAllRequiredFieldValid(emailInput, firstNameInput, lastNameInput)
            || !tenantManager.isUserInfoEditable()) {
            finish();
            return;
        }
        // A fresh User is built from the field texts only. The email field is disabled, but its
        // text is still copied.
        User user = new User();
        user.setFirstName(firstNameInput.getText().toString());
        user.setLastName(lastNameInput.getText().toString());
        user.setTel(phoneInput.getText().toString());
        user.setEmail(emailInput.getText().toString());
        // observeOn moves the callbacks to the main thread, where the Toast and finish() run.
        subscriptions.add(
                UserRepositoryExtensionKt.updateUser(userRepository, user)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<User>() {
                            @Override
                            public void onCompleted() {
                            }

                            // The screen closes on failure just as on success, telling that the
                            // save failed.
                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(MyProfileActivity.this, R.string.general_error_message, Toast.LENGTH_LONG).show();
                                finish();
                            }

                            @Override
                            public void onNext(User user) {
                                // The saved user passed to onNext is not used; success only closes
                                // the screen.
                                finish();
                            }
                        }));
    }

    private APICallback<Boolean> apiCallback() {
        return new APICallback<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                DialogHelper.showInfoMessage(MyProfileActivity.this, getString(R.string.my_profile_reset_password_text), getString(R.string.my_profile_reset_password_confirmation_message));
            }

            @Override
            public void onError(int errorStatus, String message) {
                DialogHelper.showGeneralErrorMessage(MyProfileActivity.this);
            }
        };
    }

    private void loadUser() {
        subscriptions.add(
                apiClient
                        .getUser()
                        .subscribe(new Subscriber<LoginWithHomeViewModel>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                showErrorMessage();
                            }

                            @Override
                            public void onNext(LoginWithHomeViewModel loginWithHomeViewModel) {
                                // setField copies the loaded values into the four views.
                                // initFields must run after it, since it places each cursor at the
                                // end of that text.
                                loginWithHomeViewModel.setField(
                                        firstNameInput,
                                        lastNameInput,
                                        emailInput,
                                        phoneInput
                                );
                                initFields();
                            }
                        }));
    }

    private void showErrorMessage() {
        DialogHelper.showGeneralErrorMessage(this);
    }

    private boolean isCurrentUserOwnerOfAnyHome() {
        boolean isOwner = false;
        // Scans every home without stopping early, and the result is true if any home matches. The
        // owner id is turned into text with "" +, so an owner id of 42 becomes "42" and matches
        // only when the current user's id equals the String "42".
        for (Home home : dataManager.getDataContainer().getHomesList()) {
            if (("" + home.getOwnerId()).equals(dataManager.getCurrentUser().getId()))
                isOwner = true;
        }

        return isOwner;
    }

}
