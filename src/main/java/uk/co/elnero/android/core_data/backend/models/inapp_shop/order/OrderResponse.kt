/*
 * Maps an order from the shop endpoints. Its lines reuse CartItem, so each line's amount is the
 * unit price and subtotal the line total; OrderUser carries only the email.
 */
package uk.co.elnero.android.core_data.backend.models.inapp_shop.order

import com.google.gson.annotations.SerializedName
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartItem

/**
 * An order: its lines, total, delivery address and the ordering user.
 */
class OrderResponse(
    @SerializedName("id") val orderId: String,
    @SerializedName("reference") val orderRef: String?,
    @SerializedName("items") val items: List<CartItem>,
    @SerializedName("one_off_total") val oneOffTotal: Double,
    @SerializedName("delivery_address") val deliveryAddress: DeliveryAddress,
    @SerializedName("user") val user: OrderUser,
    @SerializedName("created_at") val createdAt: String?
)

class OrderUser(@SerializedName("email") val email: String)
