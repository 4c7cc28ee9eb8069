package uk.co.elnero.android.core_data.backend.models.inapp_shop

import com.google.gson.annotations.SerializedName

/**
 * A product or package of the shop's catalogue as the backend lists it.
 */
class ShopProduct(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("price") val price: Double,
    @SerializedName("description") val description: String?,
    @SerializedName("tech_spec") val techSpec: String?
)
