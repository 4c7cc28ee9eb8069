package uk.co.elnero.android.feature_inapp_shop.ui.helpers

/** What + and − do to a device's amount in the cart. */
enum class ChangeDeviceAmountAction { ADD, REMOVE }
