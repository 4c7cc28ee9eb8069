package uk.co.elnero.android.core_data.backend.models.inapp_shop

/**
 * The error body of a failed shop call.
 */
class BackendError(val errors: String?)
