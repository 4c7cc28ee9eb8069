package uk.co.elnero.android.core_android.model

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import uk.co.elnero.android.R

/**
 * What a screen shows: its loading, result and error states, and navigation requests by key.
 */
sealed class UIState {
    object Initialized : UIState()
    object InProgress : UIState()
    object NotInProgress : UIState()
    object Refreshing : UIState()
    object OnResults : UIState()
    object NoResults : UIState()
    class Error(val stateError: StateError) : UIState()
    class NavigateTo(val key: String?, val bundle: Bundle? = null) : UIState()
}

/**
 * An error to show to the user; without a message the general one shows.
 */
class StateError(val message: String? = null) {
    fun displayErrorMessage(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(R.string.general_error_title)
            .setMessage(message ?: context.getString(R.string.general_error_message))
            .setPositiveButton(R.string.general_error_confirm, null)
            .show()
    }
}
