package uk.co.elnero.android.feature_inapp_shop.model

import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.order.OrderResponse

/** A titled group of the catalogue: single devices or base packages. */
data class ShopDeviceGroupModel(val title: String, val subtitle: String?, val devices: ArrayList<ShopItemModel>)

/** The basket's costs, in the tenant's currency units. */
data class ShippingInfoModel(val subtotal: Double, val shipping: Double, val total: Double)

/** Who and where an order is delivered to; formattedAddress is the line under the street. */
data class CustomerInfoModel(
    val name: String?,
    val address: String?,
    val city: String?,
    val state: String?,
    val zipcode: String?,
    val phone: String?
) {
    val formattedAddress: String
        get() = listOfNotNull(city, state, zipcode).filter { it.isNotBlank() }.joinToString(", ")
}

/** One row of the order history. */
class PastOrderModel(val orderDetails: OrderResponse?)
