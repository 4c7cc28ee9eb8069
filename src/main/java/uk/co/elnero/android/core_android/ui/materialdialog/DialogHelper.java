/*
 * Wraps the MaterialDialogs builder in static one-call helpers that set a title, message, buttons
 * and callbacks, then show the dialog and return it so the caller can dismiss it later. The
 * info-message overloads feed into one another: the three-argument form passes a null callback,
 * the four-argument form supplies the platform OK label, and showInfoMessageWithCustomButtonText
 * builds the dialog. Every helper needs a Context able to show a dialog, and each call shows a new
 * one.
 */
package uk.co.elnero.android.core_android.ui.materialdialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import uk.co.elnero.android.R;

/**
 * Builds and shows the app's standard dialogs.
 */
public class DialogHelper {

    public static MaterialDialog showInfoMessage(Context context, String title, String message) {
        return showInfoMessage(context, title, message, null);
    }

    public static MaterialDialog showInfoMessage(Context context, String title, String message, MaterialDialog.SingleButtonCallback callback) {
        return showInfoMessageWithCustomButtonText(context, title, message, context.getString(android.R.string.ok), callback);
    }

    public static MaterialDialog showInfoMessageWithCustomButtonText(Context context, String title, String message, String button, MaterialDialog.SingleButtonCallback callback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context).title(title).content(message).positiveText(button);
        // With a null callback no positive handler is attached, so pressing the button runs none
        // of the caller's code.
        if (callback != null) builder.onPositive(callback);
        return builder.show();
    }

    public static MaterialDialog showGeneralErrorMessage(Context context) {
        // Title and message both come from string resources, so every general error reads the
        // same, and no callback is passed.
        return showInfoMessage(context, context.getString(R.string.dialog_error_title), context.getString(R.string.dialog_error_message));
    }

    /** The callback runs on the positive button only. */
    public static MaterialDialog showConfirmationMessage(Context context, String title, String message, MaterialDialog.SingleButtonCallback callback) {
        return new MaterialDialog.Builder(context).title(title).content(message)
                .positiveText(android.R.string.ok).negativeText(android.R.string.cancel)
                .onPositive(callback).show();
    }

    /** The callback runs on either button and gets which one was pressed. */
    public static MaterialDialog showConfirmationMessage(Context context, String title, String message, String positive, String negative, MaterialDialog.SingleButtonCallback callback) {
        return new MaterialDialog.Builder(context).title(title).content(message)
                .positiveText(positive).negativeText(negative).onAny(callback).show();
    }

    public static MaterialDialog showMessageWithTwoButtons(Context context, String title, String message, MaterialDialog.SingleButtonCallback positive, MaterialDialog.SingleButtonCallback negative) {
        // cancelable(false) stops the back key and taps outside the dialog from closing it, so the
        // dialog ends through one of its two buttons.
        return new MaterialDialog.Builder(context).title(title).content(message).cancelable(false)
                .positiveText(android.R.string.ok).negativeText(android.R.string.cancel)
                .onPositive(positive).onNegative(negative).show();
    }

    public static MaterialDialog showListDialog(Context context, List<String> items, MaterialDialog.ListCallback callback) {
        // There is no title and there are no buttons; the callback gets the tapped item's text and
        // its position in items.
        return new MaterialDialog.Builder(context).items(items).itemsCallback(callback).show();
    }

    public static MaterialDialog showInputDialog(Context context, String title, String subtitle, String hint, MaterialDialog.InputCallback callback) {
        // The input starts empty and the false argument disallows empty input; the callback
        // receives the typed text.
        return new MaterialDialog.Builder(context).title(title).content(subtitle)
                .positiveText(android.R.string.ok).negativeText(android.R.string.cancel)
                .input(hint, "", false, callback).show();
    }
}
