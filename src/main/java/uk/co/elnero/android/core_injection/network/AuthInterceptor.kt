/*
 * Adds auth and versioning headers to outgoing requests and reacts to error responses.
 * proceedRequest sets a bearer from TokenRepository except on status page and OAuth token URLs,
 * plus API-Version and X-Session-ID when absent. intercept retries once after a 401 on other URLs
 * with an invalidated token, then broadcasts a kill switch on 402, clears token data on a
 * remaining 401, or logs codes above 299.
 */
package uk.co.elnero.android.core_injection.network

import android.content.Context
import io.shipbook.shipbooksdk.Log
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import uk.co.elnero.android.core_data.helpers.BroadcastHelper
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository

class AuthInterceptor(private val context: Context, private val tokenRepository: TokenRepository) : Interceptor {
    private val TAG = "AuthInterceptor"
    /**
     * HTTP 402 is treated as the kill switch and triggers a broadcast below.
     */
    private val killSwitchErrorCode = 402

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = proceedRequest(chain)

        if (response?.code == 401 && !isStatusPageRequest(response.request) && !isOauthRequest(response.request)) {
            // peekBody copies up to 2048 bytes without consuming the body, so the caller can still
            // read it.
            Log.e(TAG, "Unauthorized: response.code = ${response.code}, response.body: ${response.peekBody(2048).string()}, response.request.url: ${response.request.url}, invalidating token and repeating")
            tokenRepository.invalidateToken()
            // Closed before the retry so its body is released; the retry asks the repository for a
            // token afresh.
            response.close()
            response = proceedRequest(chain)
        }

        if (response?.code == killSwitchErrorCode) {
            Log.e(TAG, "Kill switch: response.code = ${response.code}, response.body: ${response.peekBody(2048).string()}")
            BroadcastHelper.sendErrorMessage(context, "uk.co.elnero.android.core_data.broadcast.kill.switch.message", "", 0)
        } else if (response?.code == 401) {
            if (response.request.headers.get("Authorization").isNullOrBlank()) Log.e(TAG, "Unauthorized: No Authorization header found for ${response.request.url}")
            else Log.e(TAG, "Unauthorized: Authorization header present for ${response.request.url}")
            tokenRepository.clearTokenData()
        } else if (response != null && response.code > 299) {
            Log.e(TAG, "API error: url = ${response.request.url}, response.code = ${response.code}, response.body: ${response.peekBody(2048).string()}")
        }

        return response
    }

    private fun proceedRequest(chain: Interceptor.Chain): Response {
        var bearer: String? = null
        val request = chain.request()
        val statusPageRequest = isStatusPageRequest(request)
        val requestBuilder = request.newBuilder()

        if (!statusPageRequest && !isOauthRequest(request)) {
            // Reset-password and sign-up calls carry the reset password token instead of an access
            // token.
            if(isResetTokenRequest(request) || isSignUpRequest(request)) {
                bearer = tokenRepository.getResetPasswordToken()
            } else {
                // runBlocking holds the OkHttp thread until the suspend token lookup, keyed by the
                // full URL, finishes.
                runBlocking {
                    val response = tokenRepository.getToken(request.url.toString())
                    if (response?.access_token != null) {
                        bearer = response.access_token
                    }
                }
            }

            // Without a bearer the request still goes out, just with no Authorization header.
            if (bearer.isNullOrBlank()) {
                Log.e(TAG, "AuthInterceptor: bearer = null")
            } else {
                requestBuilder.header("Authorization", "Bearer $bearer")
            }
        }

        // A caller-set header is kept; the default is added only when absent.
        if (request.headers.get("API-Version").isNullOrBlank()) {
            requestBuilder.header("API-Version", "application/vnd.noon.v2")
        }

        val sessionId = tokenRepository.getSessionId()
        if (sessionId != null && request.headers.get("X-Session-ID").isNullOrBlank()) {
            requestBuilder.header("X-Session-ID", sessionId)
        }

        return chain.proceed(requestBuilder.build())
    }

    private fun isResetTokenRequest(request: Request): Boolean = request.url.toString().contains("reset_password")
    private fun isStatusPageRequest(request: Request): Boolean = request.url.toString().contains("statuspage")
    private fun isOauthRequest(request: Request): Boolean = request.url.toString().contains("oauth/token")

    private fun isSignUpRequest(request: Request): Boolean = isAddUserRequest(request) || isActivateAccountRequest(request)
    /**
     * Only a POST whose path ends in api/customer_app/users counts; /users/activate is matched by
     * the next check.
     */
    private fun isAddUserRequest(request: Request): Boolean = request.url.encodedPath.endsWith("api/customer_app/users") && request.method == "POST"
    private fun isActivateAccountRequest(request: Request): Boolean = request.url.toString().contains("api/customer_app/users/activate") && request.method == "POST"
}
