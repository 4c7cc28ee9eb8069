package uk.co.elnero.android.feature_geofence.geofence

/**
 * Whether the user was last seen inside or outside a home's geofence; value is also the
 * transition's name on the backend.
 */
enum class GeoFenceState(val value: String) {
    UNKNOWN("unknown"),
    ENTERED("enter"),
    EXITED("exit")
}
