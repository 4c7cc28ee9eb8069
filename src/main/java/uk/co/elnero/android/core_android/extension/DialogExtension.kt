/*
 * Fragment extensions that build and show platform AlertDialogs from the fragment's context. Each
 * button press is forwarded to a caller-supplied callback together with the dialog and the button
 * id. The confirmation dialog shows only a message and has two buttons. The error dialog adds a
 * title and has one button.
 */
package uk.co.elnero.android.core_android.extension

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment

/**
 * requireContext throws if the fragment is not attached, so call this only while attached. Returns
 * Unit, because show() on the created dialog returns nothing.
 */
fun Fragment.showConfirmationDialog(
    title: String,
    negativeButtonLabel: String,
    positiveButtonLabel: String,
    positiveButtonCallback: (dialog: DialogInterface, which: Int) -> Unit,
    negativeButtonCallback: (dialog: DialogInterface, which: Int) -> Unit,
    @StyleRes themeResId: Int
) =
    AlertDialog.Builder(requireContext(), themeResId)
        .setMessage(title)
        .setPositiveButton(positiveButtonLabel) { dialog: DialogInterface, which: Int ->
            positiveButtonCallback(
                dialog,
                which
            )
        }
        .setNegativeButton(negativeButtonLabel) { dialog: DialogInterface, which: Int ->
            negativeButtonCallback(
                dialog,
                which
            )
        }
        .create()
        .show()

/**
 * A themeResId of 0 lets AlertDialog.Builder fall back to the context's default dialog theme.
 * Builder.show() creates and shows the dialog, and this function returns that dialog.
 */
fun Fragment.showErrorDialog(
    title: String,
    message: String,
    positiveButtonLabel: String,
    positiveButtonCallback: (dialog: DialogInterface, which: Int) -> Unit,
    @StyleRes themeResId: Int = 0
) =
    AlertDialog.Builder(requireContext(), themeResId)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonLabel) { dialog: DialogInterface, which: Int ->
            positiveButtonCallback(
                dialog,
                which
            )
        }
        .show()
