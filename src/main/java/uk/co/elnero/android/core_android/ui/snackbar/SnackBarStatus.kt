package uk.co.elnero.android.core_android.ui.snackbar

/**
 * What the status banner reports.
 */
enum class SnackBarStatus {
    INTERNET
}
