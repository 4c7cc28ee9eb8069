package uk.co.elnero.android.core_data.backend.models.inapp_shop.order

import com.google.gson.annotations.SerializedName

/**
 * Where an order is delivered.
 */
class DeliveryAddress(
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("zipcode") val zipcode: String?,
    @SerializedName("telephone") val telephone: String?
)
