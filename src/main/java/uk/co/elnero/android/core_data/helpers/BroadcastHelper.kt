package uk.co.elnero.android.core_data.helpers

import android.content.Context
import android.content.Intent

/**
 * Sends app-wide error broadcasts (token refresh failure, kill switch) to the screens that listen.
 */
object BroadcastHelper {
    const val MESSAGE = "message"
    const val CODE = "code"

    @JvmStatic
    fun sendErrorMessage(context: Context?, action: String, message: String?, code: Int) {
        context?.sendBroadcast(Intent(action).setPackage(context.packageName).putExtra(MESSAGE, message).putExtra(CODE, code))
    }
}
