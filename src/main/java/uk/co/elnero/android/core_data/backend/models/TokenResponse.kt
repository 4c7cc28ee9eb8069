package uk.co.elnero.android.core_data.backend.models

/**
 * OAuth token as the backend returns it. created_at and expires_in are in seconds.
 */
data class TokenResponse(
    val access_token: String? = null,
    val refresh_token: String? = null,
    var expires_in: Long? = null,
    val created_at: Long? = null
)

/**
 * A token is valid while it has an access token and its lifetime has not run out. A token whose
 * expires_in was dropped counts as expired.
 */
fun TokenResponse.isValid(): Boolean {
    val expiresIn = expires_in ?: return false
    val createdAt = created_at ?: return false
    return access_token != null && System.currentTimeMillis() / 1000 < createdAt + expiresIn
}
