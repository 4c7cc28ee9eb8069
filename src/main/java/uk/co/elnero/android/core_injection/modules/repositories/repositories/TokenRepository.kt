/*
 * Keeps the OAuth tokens for the app in encrypted preferences and gets new ones through
 * AccessTokenRepository. getToken takes the shared mutex and reads the stored token. If the token
 * is not valid, it calls refreshToken, which stores a new token or broadcasts an error. When
 * storeToken writes a token, it also emits the access token on accessTokenChangeObservable. A
 * separate client-credentials token is kept under its own key for password reset, and each
 * instance writes a new session id when it is built.
 */
package uk.co.elnero.android.core_injection.modules.repositories.repositories

import android.content.Context

import com.google.gson.Gson

import io.shipbook.shipbooksdk.Log

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import retrofit2.HttpException

import rx.subjects.PublishSubject

import uk.co.elnero.android.core_data.backend.NetworkException
import uk.co.elnero.android.core_data.backend.models.OAuthTokenRequest
import uk.co.elnero.android.core_data.backend.models.OAuthTokenRequestPassword
import uk.co.elnero.android.core_data.backend.models.OAuthTokenRequestRefresh
import uk.co.elnero.android.core_data.backend.models.TokenResponse
import uk.co.elnero.android.core_data.backend.models.isValid
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper
import uk.co.elnero.android.core_data.helpers.BroadcastHelper
import uk.co.elnero.android.core_data.repository.AccessTokenRepository
import uk.co.elnero.android.core_tenant.FlavorsUtils
import uk.co.elnero.android.core_tenant.keys.KeyUtils

/**
 * Context is nullable, and most members then do nothing or return null. The mutex is injected, so
 * every instance that shares it is locked together in getToken.
 */
class TokenRepository(
    private val context: Context?,
    private val accessTokenRepository: AccessTokenRepository,
    private val mutex: Mutex
) {

    val TAG = "TokenRepository"

    //region KEYS
    private val KEY_TOKEN = "token"
    /**
     * The session id is kept in plain preferences, unlike both tokens, which use the encrypted
     * setters.
     */
    private val X_SESSION_ID = "X-Session-ID"
    private val KEY_ENCRYPTED_TOKEN = "token.encrypted.data"
    private val KEY_ENCRYPTED_RESET_PASSWORD_TOKEN = "reset.password.token.encrypted.data"
    //endregion

    val accessTokenChangeObservable: PublishSubject<String> = PublishSubject.create()

    /**
     * Runs on each construction and overwrites any earlier id, so getSessionId gives the id of the
     * latest instance.
     */
    init {
        // A new session id is generated for every repository instance
        PrefsHelper(context).setString(X_SESSION_ID, UUID.randomUUID().toString())
    }

    fun getSessionId(): String? {
        // A new random UUID is built on every call and passed as the default value. Without a
        // context the method returns "N/A", not null.
        return if (context != null) PrefsHelper(context).getString(X_SESSION_ID, UUID.randomUUID().toString()) else "N/A"
    }

    fun isStoredToken() = getStoredToken() != null

    /**
     * Holds the lock through the whole check-and-refresh, so only one caller at a time can
     * refresh. A caller waiting on the lock then reads whatever the first caller stored. Returns
     * null when there is no context.
     */
    suspend fun getToken(requestUrl: String?): TokenResponse? = mutex.withLock {
        context?.run {
            runBlocking {
                var accessToken = getStoredToken()

                (accessToken?.isValid() == true).let { isAccessTokenValid ->
                    if (!isAccessTokenValid) {
                        if (requestUrl != null) {
                            Log.d(
                                TAG,
                                "Access token not valid for calling $requestUrl:" +
                                        ", attempting to refresh it using refresh token"
                            )
                        }

                        // With no stored token this stays null. If the refresh fails, the result
                        // is null even though an expired token is still stored.
                        accessToken = accessToken?.let { refreshToken(it) }
                    }
                }

                accessToken
            }
        }
    }

    /**
     * Not guarded by the mutex. A null or empty decrypted value falls through to the old-cache
     * check.
     */
    fun getStoredToken(): TokenResponse? {
        val tokenJson = PrefsHelper(context).getDecryptedString(KEY_ENCRYPTED_TOKEN, "")
        return if (tokenJson != null && tokenJson.isNotEmpty()) {
            Gson().fromJson(tokenJson, TokenResponse::class.java)
        } else {
            // Check if we are trying to fetch token from the old cache
            getTokenFromOldCache()
        }
    }

    private fun getTokenFromOldCache(): TokenResponse? {
        context?.let {
            val prefs = PrefsHelper(it)
            val tokenJson = prefs.getString(KEY_TOKEN, "")
            if (tokenJson != null && tokenJson.isNotEmpty()) {
                // The plain-text JSON is moved into the encrypted key, then blanked, so later
                // reads take the encrypted path.
                val token = Gson().fromJson(tokenJson, TokenResponse::class.java)
                // Store it in the encrypted cache
                storeToken(token)

                // Clear the old cache
                prefs.setString(KEY_TOKEN, "")

                return token
            }
        }

        return null
    }

    fun storeToken(token: TokenResponse?) {
        context?.let { ctx ->
            token?.let { tk ->
                tk.access_token?.let {
                    // A token with a null access_token is dropped without a write or an event.
                    PrefsHelper(ctx).setEncryptedString(KEY_ENCRYPTED_TOKEN, Gson().toJson(tk))
                    accessTokenChangeObservable?.onNext(it)
                }
            }
        }
    }

    fun clearTokenData() {
        context?.let {
            // Uses the plain setter to write an empty value under the encrypted key, and emits no
            // change event.
            PrefsHelper(it).setString(KEY_ENCRYPTED_TOKEN, "")
        }
    }

    fun invalidateToken() {
        getStoredToken()?.let {
            // Clearing expires_in and storing the token again keeps refresh_token, so a later
            // refresh can still use it. The store also emits the unchanged access token again.
            it.expires_in = null
            storeToken(it)
        }
    }

    internal suspend fun refreshToken(expiredToken: TokenResponse?): TokenResponse? {
        // With no refresh token, it returns null at once, with no network call and no broadcast.
        val expiredRefreshToken = expiredToken?.refresh_token ?: return null
        val tokenRequest = OAuthTokenRequestRefresh(KeyUtils.clientId, KeyUtils.clientSecret, expiredRefreshToken)
        accessTokenRepository.refreshToken(tokenRequest)?.let { response ->
            if (response.isSuccessful && response.body() != null) {
                response.body()?.let {
                    Log.d(TAG, "Token refreshed")
                    storeToken(it)
                    return it
                }
            } else {
                // Runs for any unsuccessful response, whatever its code. A null response from the
                // repository skips both branches and returns null without a broadcast.
                Log.e(TAG, "refreshToken failed broadcasting to logout - HttpURLConnection.HTTP_UNAUTHORIZED: response code: ${response.code()}" +
                        " response message: ${response.message()}")
                // The broadcast action ends with the build flavour, so only receivers registered
                // for that flavour get it.
                BroadcastHelper.sendErrorMessage(
                    context,
                    "uk.co.elnero.android.core_data.broadcast.refresh.token.error.${FlavorsUtils.buildFlavour}",
                    response.message(),
                    response.code()
                )
            }
        }
        return null
    }

    @Throws(NetworkException::class)
    suspend fun getUserToken(username: String, userPassword: String): TokenResponse? {
        val tokenRequest =
            OAuthTokenRequestPassword(KeyUtils.clientId, KeyUtils.clientSecret, username, userPassword)

        Log.i(TAG, "accessTokenRepository.token API call $username")
        accessTokenRepository.token(tokenRequest).let { response ->
            // A null response is treated as success
            if (response?.isSuccessful != false) {
                // A successful response with a null body returns null and stores nothing.
                val token = response?.body()
                token?.let { tk ->
                    Log.d(TAG, "User logged in")
                    storeToken(tk)
                }
                return token
            } else {
                val networkException = NetworkException(response)
                // Logs on the IO dispatcher before throwing, so the caller gets the
                // NetworkException built from the failed response.
                withContext(Dispatchers.IO) {
                    Log.e(TAG, "accessTokenRepository.token API call failed: $networkException")
                }
                throw networkException
            }
        }
    }

    suspend fun revokeUserOauth(onRevoked: (() -> Unit)?) {
        // If no token is stored, the "token" entry is left out, and only the client credentials
        // are sent.
        val params = HashMap<String, String?>().apply {
            put("client_id", KeyUtils.clientId)
            put("client_secret", KeyUtils.clientSecret)
            getStoredToken()?.let {
                it.access_token?.let { token ->
                    put("token", token)
                }
            }
        }

        Log.e("oauth/revoke", "/oauth/revoke called from $TAG")
        accessTokenRepository.revokeToken(params).let { response ->
            if (response != null && response.isSuccessful)
                // On failure it throws HttpException for a real response or a plain Exception for
                // a null one. The stored token is not cleared on either path.
                onRevoked?.invoke()
            else
                throw response?.run { HttpException(this) } ?: Exception()
        }
    }

    /**
     * Requests a client credentials token and stores it as the reset password token
     */
    suspend fun credentialsToken(
    ): TokenResponse? {

        val tokenRequest =
            OAuthTokenRequest(KeyUtils.clientId, KeyUtils.clientSecret)

        // Same shape as revokeUserOauth. A success with a null body returns null without storing
        // anything.
        accessTokenRepository.credentialsToken(tokenRequest).let { response ->
            if (response != null && response.isSuccessful) {
                val token = response.body()
                token?.let { tk ->
                    Log.d(TAG, "Reset password token received")
                    storeResetPasswordToken(tk)
                }
                return token
            } else {
                throw response?.run { HttpException(this) } ?: Exception()
            }


        }
    }

    // Saving credentials token in Shared Preferences
    private fun storeResetPasswordToken(token: TokenResponse?) {
        context?.let { ctx ->
            token?.let { tk ->
                tk.access_token?.let {
                    // Stores only the raw access token string, not the JSON, and emits no change
                    // event.
                    PrefsHelper(ctx).setEncryptedString(KEY_ENCRYPTED_RESET_PASSWORD_TOKEN, it)
                }
            }
        }
    }

    // getting credentials token from shared preferences
    fun getResetPasswordToken(): String? {

        return context?.let {
            // Null when there is no context or nothing is stored, since the default passed is
            // null.
            PrefsHelper(it).getDecryptedString(KEY_ENCRYPTED_RESET_PASSWORD_TOKEN, null)
        }
    }
}
