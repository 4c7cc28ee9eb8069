/*
 * Retrofit declarations for token exchange: three calls post different request bodies to the same
 * oauth/token path, and revokeToken posts a string map to oauth/revoke.
 */
package uk.co.elnero.android.core_data.repository

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import uk.co.elnero.android.core_data.backend.models.OAuthTokenRequest
import uk.co.elnero.android.core_data.backend.models.OAuthTokenRequestPassword
import uk.co.elnero.android.core_data.backend.models.OAuthTokenRequestRefresh
import uk.co.elnero.android.core_data.backend.models.TokenResponse

/**
 * The backend's OAuth endpoints. They are called without a bearer token.
 */
interface AccessTokenRepository {

    /**
     * Each call returns the raw Response, so callers check the status before reading TokenResponse
     * from its body; the nullable type also makes them handle a missing response.
     */
    @POST("oauth/token")
    suspend fun token(@Body request: OAuthTokenRequestPassword): Response<TokenResponse>?

    @POST("oauth/token")
    suspend fun refreshToken(@Body request: OAuthTokenRequestRefresh): Response<TokenResponse>?

    @POST("oauth/token")
    suspend fun credentialsToken(@Body request: OAuthTokenRequest): Response<TokenResponse>?

    @POST("oauth/revoke")
    suspend fun revokeToken(@Body params: HashMap<String, String?>): Response<Unit>?
}
