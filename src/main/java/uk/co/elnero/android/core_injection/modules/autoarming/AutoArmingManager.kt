package uk.co.elnero.android.core_injection.modules.autoarming

import android.content.Context
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper

/**
 * Decides when to offer auto-arming: after an event such as a camera install has been registered,
 * the offer shows from the next app start on, until it is cleared.
 */
class AutoArmingManager(context: Context) {
    private val prefs = PrefsHelper(context)

    fun onAppStart() {
        if (prefs.getString(KEY_EVENT, null) != null) prefs.setBoolean(KEY_STARTED_SINCE_EVENT, true)
    }

    fun registerEvent(event: String) {
        prefs.setString(KEY_EVENT, event)
        prefs.setBoolean(KEY_STARTED_SINCE_EVENT, false)
    }

    fun shouldShowAutoArming(): Boolean =
        prefs.getString(KEY_EVENT, null) != null && prefs.getBoolean(KEY_STARTED_SINCE_EVENT, false)

    fun clearEvent() {
        prefs.setString(KEY_EVENT, null)
        prefs.setBoolean(KEY_STARTED_SINCE_EVENT, false)
    }

    private companion object {
        const val KEY_EVENT = "auto_arming_event"
        const val KEY_STARTED_SINCE_EVENT = "auto_arming_started_since_event"
    }
}
