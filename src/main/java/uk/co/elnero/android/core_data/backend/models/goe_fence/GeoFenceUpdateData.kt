package uk.co.elnero.android.core_data.backend.models.goe_fence

/**
 * A change of a geofence: its radius, or its centre. Fields left null are not sent.
 */
class GeoFenceUpdateData private constructor(val latitude: Double?, val longitude: Double?, val radius: Double?) {
    constructor(radius: Double) : this(null, null, radius)
    constructor(latitude: Double, longitude: Double) : this(latitude, longitude, null)
}
