package uk.co.elnero.android.core_data.backend.models

/**
 * A change of the home's address or location; fields left null are not sent, so they stay as they are.
 */
class RetailAppHomeModel {
    var addressline1: String? = null
    var addressline2: String? = null
    var city: String? = null
    var postcode: String? = null
    var latitude: Float? = null
    var longitude: Float? = null
}
