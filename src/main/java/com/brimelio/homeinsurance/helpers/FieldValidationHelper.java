/*
 * Form validation on MaterialEditText fields. Plain string checks decide validity, and the field
 * helpers trim a field and attach a METValidator that calls those checks, so validateWith shows
 * the required or bad-email message. The all-fields methods validate every field without stopping
 * at the first failure, so each invalid field shows its own error, and then report whether all of
 * them passed.
 */
package com.brimelio.homeinsurance.helpers;

import androidx.annotation.NonNull;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.METValidator;

import java.util.regex.Pattern;

import uk.co.elnero.android.R;

public class FieldValidationHelper {

    public static final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^.+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2}[A-Za-z]*$", Pattern.CASE_INSENSITIVE);

    public static boolean isEmailCorrect(String inputMessage) {
        return inputMessage != null && inputMessage.trim().length() > 0 && VALID_EMAIL_ADDRESS_REGEX.matcher(inputMessage).find();
    }

    /**
     * Uses the same blank check as isFieldNotEmptyValid and isLastNameValid: null or
     * whitespace-only text is invalid.
     */
    public static boolean isFirstNameValid(String firstName) {
        return firstName != null && firstName.trim().length() > 0;
    }

    public static boolean isFieldNotEmptyValid(String text) {
        return text != null && text.trim().length() > 0;
    }

    public static boolean isLastNameValid(String surname) {
        return surname != null && surname.trim().length() > 0;
    }

    public static void validFirstNameField(MaterialEditText etInputName) {
        // Writes the trimmed text back before validating, so the user sees the field lose its
        // leading and trailing spaces.
        etInputName.setText(etInputName.getText().toString().trim());
        etInputName.validateWith(new METValidator(etInputName.getContext().getString(R.string.validation_field_required)) {
            @Override
            public boolean isValid(@NonNull final CharSequence s, final boolean isEmpty) {
                return isFirstNameValid(String.valueOf(s));
            }
        });
    }

    public static void validLastNameField(MaterialEditText etInputName) {
        etInputName.setText(etInputName.getText().toString().trim());
        etInputName.validateWith(new METValidator(etInputName.getContext().getString(R.string.validation_field_required)) {
            @Override
            public boolean isValid(@NonNull final CharSequence s, final boolean isEmpty) {
                return isLastNameValid(String.valueOf(s));
            }
        });
    }

    /**
     * The validator result is fixed by valid and ignores the field content.
     */
    public static void showValidationRequiredMessage(MaterialEditText field, boolean valid) {
        field.validateWith(new METValidator(field.getContext().getString(R.string.validation_field_required)) {
            @Override
            public boolean isValid(@NonNull final CharSequence s, final boolean isEmpty) {
                return valid;
            }
        });
    }

    public static void validRequiredField(MaterialEditText etInputName) {
        etInputName.setText(etInputName.getText().toString().trim());
        etInputName.validateWith(new METValidator(etInputName.getContext().getString(R.string.validation_field_required)) {
            @Override
            public boolean isValid(@NonNull final CharSequence s, final boolean isEmpty) {
                return isFieldNotEmptyValid(String.valueOf(s));
            }
        });
    }

    public static void validEmailField(MaterialEditText etInputMail) {
        // The branch picks which message is shown. Empty text always fails with the required
        // message, and any other text is checked against the email pattern.
        if (etInputMail.getText().length() < 1) {
            etInputMail.validateWith(new METValidator(etInputMail.getContext().getString(R.string.validation_field_required)) {
                @Override
                public boolean isValid(@NonNull final CharSequence s, final boolean isEmpty) {
                    return false;
                }
            });
        } else {

            etInputMail.validateWith(new METValidator(etInputMail.getContext().getString(R.string.validation_field_mail_incorrect)) {
                @Override
                public boolean isValid(@NonNull final CharSequence s, final boolean isEmpty) {

                    return isEmailCorrect(etInputMail.getText().toString());
                }
            });
        }
    }

    /**
     * Every field is trimmed and validated, so each one shows its own error. Once one field fails
     * the result stays false, but the later fields are still trimmed and validated.
     */
    public static boolean isAllRequiredFieldValid(MaterialEditText... textFields) {
        boolean isFieldValid = true;
        for (MaterialEditText materialEditText : textFields) {
            materialEditText.setText(materialEditText.getText().toString().trim());
            validRequiredField(materialEditText);
            if (isFieldValid) {
                if (FieldValidationHelper.isFieldNotEmptyValid(materialEditText.getText().toString())) {
                    isFieldValid = true;
                } else {
                    isFieldValid = false;
                }
            } else {
                isFieldValid = false;
            }
        }

        return isFieldValid;
    }

    /**
     * The email field is checked through validEmailField and the pattern. The other fields follow
     * the same rule as isAllRequiredFieldValid, and any failure makes the result false.
     */
    public static boolean isEmailAndAllRequiredFieldValid(MaterialEditText etInputMail, MaterialEditText... textFields) {
        boolean isFormCorrect = true;
        validEmailField(etInputMail);

        if (FieldValidationHelper.isEmailCorrect(etInputMail.getText().toString())) {
            isFormCorrect = true;
        } else {
            isFormCorrect = false;
        }

        for (MaterialEditText materialEditText : textFields) {
            materialEditText.setText(materialEditText.getText().toString().trim());
            validRequiredField(materialEditText);
            if (isFormCorrect) {
                if (FieldValidationHelper.isFieldNotEmptyValid(materialEditText.getText().toString())) {
                    isFormCorrect = true;
                } else {
                    isFormCorrect = false;
                }
            } else {
                isFormCorrect = false;
            }
        }

        return isFormCorrect;
    }

}
