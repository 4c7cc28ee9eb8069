package uk.co.elnero.android.core_injection.modules.inapprating

import android.content.Context
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper

/**
 * Asks for an app rating once: after a registered event (such as a camera install) and a few app
 * starts.
 */
class InAppRatingManager(private val context: Context, private val prefsHelper: PrefsHelper) {

    fun onAppStart() {
        prefsHelper.setString(KEY_STARTS, (starts() + 1).toString())
    }

    fun registerEvent(event: String) {
        prefsHelper.setString(KEY_EVENT, event)
    }

    /** True once, when an event was registered and the app has started often enough since install. */
    fun shouldShowInAppRating(): Boolean {
        if (prefsHelper.getBoolean(KEY_SHOWN, false) || prefsHelper.getString(KEY_EVENT, null) == null || starts() < MIN_STARTS) {
            return false
        }
        prefsHelper.setBoolean(KEY_SHOWN, true)
        return true
    }

    private fun starts() = prefsHelper.getString(KEY_STARTS, "0")?.toIntOrNull() ?: 0

    private companion object {
        const val KEY_STARTS = "in_app_rating_app_starts"
        const val KEY_EVENT = "in_app_rating_event"
        const val KEY_SHOWN = "in_app_rating_shown"
        const val MIN_STARTS = 3
    }
}
