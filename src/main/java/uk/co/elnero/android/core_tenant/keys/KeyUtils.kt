package uk.co.elnero.android.core_tenant.keys

/**
 * The app's OAuth client at the backend.
 */
object KeyUtils {
    const val clientId = "home-app"
    const val clientSecret = "home-app-secret"
}
