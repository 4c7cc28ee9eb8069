package uk.co.elnero.android.core_data.backend.models.inapp_shop

import com.google.gson.annotations.SerializedName

/**
 * The backend's cart with its lines and the one-off total.
 */
class CartResponse(
    @SerializedName("id") val id: String,
    @SerializedName("cart_items") val cartItems: List<CartItem>,
    @SerializedName("one_off_total") val oneOffTotal: Double
)
