package uk.co.elnero.android.core_data.backend.models.analytics

/**
 * One analytics event as the backend stores it.
 */
class AnalyticsEventData {
    var userid: String? = null
    var category: String? = null
    var text: String? = null
}
