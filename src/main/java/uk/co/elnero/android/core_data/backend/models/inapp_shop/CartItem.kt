package uk.co.elnero.android.core_data.backend.models.inapp_shop

import com.google.gson.annotations.SerializedName

/**
 * A line of a cart or an order. amount is the unit price and subtotal the line's total.
 */
class CartItem(
    @SerializedName("plan_id") val planId: String,
    @SerializedName("name") val name: String,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("amount") val amount: Double,
    @SerializedName("tech_spec") val techSpec: String?,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("subtotal") val subtotal: Double
)
