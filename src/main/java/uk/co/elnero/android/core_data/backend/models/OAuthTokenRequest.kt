package uk.co.elnero.android.core_data.backend.models

import com.google.gson.annotations.SerializedName

/** Client credentials grant. */
class OAuthTokenRequest(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val secret: String,
    @SerializedName("grant_type") val grantType: String = "client_credentials"
)

/** Password grant: the user's log-in. */
class OAuthTokenRequestPassword(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val secret: String,
    @SerializedName("username") val user: String,
    @SerializedName("password") val password: String,
    @SerializedName("grant_type") val grantType: String = "password"
)

/** Refresh token grant. */
class OAuthTokenRequestRefresh(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val secret: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("grant_type") val grantType: String = "refresh_token"
)
