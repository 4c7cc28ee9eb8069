/*
 * Declares the shop repository contract: suspend calls that read or change the basket, delivery
 * address, saved card, payments, device catalogue and past orders, plus plain accessors for the
 * current order and cart ids, LiveData for basket items and their count, and clearData to reset it
 * all.
 */
package uk.co.elnero.android.core_injection.modules.repositories.repositories.shop

import androidx.lifecycle.MutableLiveData
import okhttp3.ResponseBody
import uk.co.elnero.android.core_data.backend.models.basket.BasketItemModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartResponse
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.order.OrderResponse

interface ShopRepositoryInterface {
    /**
     * Every suspend call returns a nullable result, so callers must handle null.
     */
    suspend fun getBasketData(): CartResponse?
    suspend fun updateDeliveryAddress(
        addressLine1: String?,
        addressLine2: String?,
        town: String?,
        state: String?,
        postcode: String?,
        country: String?
    ): OrderResponse?

    suspend fun addOrUpdateItem(item: BasketItemModel): CartResponse?
    suspend fun removeAllDevices(): CartResponse?
    suspend fun addCard(paymentMethod: String): ResponseBody?
    suspend fun createPayment(orderId: String, paymentMethod: String): OrderResponse?
    suspend fun getAllDevicesList(): List<ShopItemModel>?
    suspend fun getPastOrders(): List<OrderResponse>?

    fun getOrderData(): OrderResponse?
    fun getItemsLiveData(): MutableLiveData<List<BasketItemModel>>
    /**
     * A MutableLiveData is returned, so any holder can post a new count.
     */
    fun getItemCounterLiveData(): MutableLiveData<Int>
    fun setOrderResponse(order: OrderResponse)
    fun setOrderId(value: String?)
    fun getOrderId(): String?
    fun getCartId(): String?
    fun clearData()
}
