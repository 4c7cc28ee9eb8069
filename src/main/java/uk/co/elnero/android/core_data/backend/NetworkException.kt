package uk.co.elnero.android.core_data.backend

import retrofit2.Response

/**
 * A backend call that answered with an error status; body is the error body as text.
 */
class NetworkException(response: Response<*>?) : Exception() {
    val code: Int? = response?.code()
    val body: String? = response?.errorBody()?.string()

    override val message: String
        get() = "HTTP $code: $body"
}
