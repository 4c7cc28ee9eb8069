package uk.co.elnero.android.feature_geofence.geofence

/** The last geofence state of one home, as kept in prefs. */
class GeoFenceStateData(val homeId: String, var state: String)
