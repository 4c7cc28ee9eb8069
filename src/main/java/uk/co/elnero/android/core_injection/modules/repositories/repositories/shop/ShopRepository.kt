/*
 * Keeps the in-app shop's cart state and wraps the shop, cart, payment and order calls of the API
 * client. The cart id is read from shared preferences at construction and saved there after the
 * first successful cart update. Basket contents and their total count live in LiveData:
 * getAllDevicesList seeds them from the catalogue merged with the backend cart, and
 * addOrUpdateItem, removeAllDevices and clearData then edit them. Failed calls throw either a
 * Throwable carrying the backend error text or an HttpException, and a null response yields null.
 * The order id and order data are held only in memory, and callers must set the order id before
 * updateDeliveryAddress uses it.
 */
package uk.co.elnero.android.core_injection.modules.repositories.repositories.shop

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException
import uk.co.elnero.android.core_data.backend.models.basket.BasketItemModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.BackendError
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartItemUpdateBody
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartResponse
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.order.OrderResponse
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface

class ShopRepository constructor(
    private val apiClient: NeosApiClientInterface,
    private val sharedPreferencesInterface: SharedPreferencesInterface
) : ShopRepositoryInterface {
    private val CART_ID_SHARED_PREFERENCES_KEY = "CART_ID"
    private val CART_QUANTITY_PREFERENCES_KEY = "CART_QUANTITY"
    /**
     * Holds the sum of deviceAmount over all basket items, and each update also writes it to
     * preferences as a string.
     */
    private val itemsQuantity = MutableLiveData(0)
    private val items = MutableLiveData<List<BasketItemModel>>(emptyList())
    private val eCommerceTag = "inapp_shop"

    /**
     * Null until the backend returns a cart, and cart calls are sent with this id.
     */
    private var currentCartId: String? = null
    private var orderId: String? = null
    private var orderData: OrderResponse? = null

    init {
        currentCartId = sharedPreferencesInterface.getString(CART_ID_SHARED_PREFERENCES_KEY)
        // A stored empty string counts as no cart, so the next successful cart update saves the
        // server's id.
        if (currentCartId != null && currentCartId?.isEmpty() == true) {
            currentCartId = null
        }
    }

    override fun getItemCounterLiveData(): MutableLiveData<Int> {
        return itemsQuantity
    }

    override fun getCartId(): String? {
        return currentCartId
    }

    override suspend fun addOrUpdateItem(model: BasketItemModel): CartResponse? {
        // Builds a JSON array holding a single item with its device id and amount, and sends it
        // even while currentCartId is still null.
        val body = Gson().toJson(listOf(CartItemUpdateBody(model.deviceId, model.deviceAmount))).toString()
        val result = apiClient.updateCartItem(body, currentCartId, eCommerceTag)
        // A null result skips both branches and leaves response null, so processCartResponse does
        // nothing. On failure the error body is parsed as BackendError, and an empty message is
        // used if that parse gives null.
        val response = result?.isSuccessful?.let {
            if (it) {
                result.body()
            } else {
                val backError =
                    Gson().fromJson(result.errorBody()?.charStream(), BackendError::class.java)
                throw Throwable(backError?.errors ?: "")
            }
        }
        processCartResponse(response, model)
        return response
    }

    private fun processCartResponse(response: CartResponse?, model: BasketItemModel) {
        response?.let {
            // Only the first cart id is stored, and later responses never replace it.
            if (currentCartId == null) {
                sharedPreferencesInterface.putString(CART_ID_SHARED_PREFERENCES_KEY, it.id)
                currentCartId = it.id
            }
            updateLocalData(model)
        }
    }

    private fun updateLocalData(model: BasketItemModel) {
        val items = items.value
        items?.let {
            val mutable = mutableListOf<BasketItemModel>()
            mutable.addAll(it)
            // Items are matched by deviceId: with [A x1], a model A x3 gives [A x3] and a count of
            // 3, and a following B x2 is appended for a count of 5.
            val deviceIndex = mutable.indexOfFirst { item -> item.deviceId == model.deviceId }
            if (deviceIndex == -1) {
                mutable.add(model)
            } else {
                mutable[deviceIndex] = model
            }
            this.items.postValue(mutable.toList())
            val count = mutable.sumBy { item -> item.deviceAmount }
            updateItemsQuantity(count)
        }
    }

    override suspend fun getBasketData(): CartResponse? {
        // Without a cart id this returns null without calling the API client.
        currentCartId?.let {
            val response = apiClient.getCart(it)
            return response?.let { result ->
                if (result.isSuccessful) {
                    result.body()
                } else {
                    throw HttpException(result)
                }
            }
        }
        return null
    }

    override fun getItemsLiveData(): MutableLiveData<List<BasketItemModel>> {
        return items
    }

    override fun setOrderId(orderId: String?) {
        this.orderId = orderId
    }

    override fun getOrderId(): String? {
        return orderId
    }

    override fun getOrderData(): OrderResponse? {
        return orderData
    }

    override fun setOrderResponse(order: OrderResponse) {
        this.orderData = order
    }

    /**
     * Device amounts are zeroed, but the items stay in the list. orderData is left untouched.
     */
    override fun clearData() {
        clearDevicesLocalData()
        updateItemsQuantity(0)
        currentCartId = null
        orderId = null
        sharedPreferencesInterface.removeData(CART_ID_SHARED_PREFERENCES_KEY)
    }

    override suspend fun addCard(card: String): ResponseBody? {
        val result = apiClient.addCard(card)
        return result?.isSuccessful?.let {
            if (it) {
                result.body()
            } else {
                // Unlike addOrUpdateItem, the parsed error is used without a null fallback.
                val backError =
                    Gson().fromJson(result.errorBody()?.charStream(), BackendError::class.java)
                throw Throwable(backError.errors)
            }
        }
    }

    override suspend fun createPayment(paymentToken: String, paymentData: String): OrderResponse? {
        val result = apiClient.createPayment(paymentToken, paymentData)
        return result?.isSuccessful?.let {
            if (it) {
                result.body()
            } else {
                val backError =
                    Gson().fromJson(result.errorBody()?.charStream(), BackendError::class.java)
                throw Throwable(backError.errors)
            }
        }
    }

    override suspend fun removeAllDevices(): CartResponse? {
        // Sends quantity 0 for every known item's plan_id in a single update call.
        val jsonArray = JSONArray()
        items.value?.let {
            it.forEach { item ->
                val jsonObject = JSONObject()
                jsonObject.put("plan_id",item.deviceId)
                jsonObject.put("quantity",0)
                jsonArray.put(jsonObject)
            }.also {
                val body = jsonArray.toString()
                val response = apiClient.updateCartItem(body, currentCartId, eCommerceTag)
                if (response != null) {
                    if (response.isSuccessful) {
                        // Local amounts and the count are cleared only after the backend accepts
                        // the update.
                        clearDevicesLocalData()
                        updateItemsQuantity(0)
                        return response.body()
                    } else {
                        throw HttpException(response)
                    }
                } else {
                    return null
                }
            }
        }
        return null
    }

    override suspend fun getAllDevicesList(): List<ShopItemModel>? {
        // Both requests finish before either is checked. For each one, a successful response gives
        // its body, a null response gives null, and any other response throws HttpException.
        val products = apiClient.getProducts()
        val packages = apiClient.getPackages()
        val productsList = if (products?.isSuccessful == true) products.body() else if (products == null) null else throw HttpException(products)
        val packagesList = if (packages?.isSuccessful == true) packages.body() else if (packages == null) null else throw HttpException(packages)
        // If either list is missing, null is returned and the local basket is left unchanged.
        if (productsList != null && packagesList != null) {
            val productsModels = productsList.map {
                // Products are built with false and packages with true as the third argument, and
                // price is turned into a string.
                ShopItemModel(it.id, it.name, false, it.imageUrl, it.price.toString(), it.description, it.techSpec)
            }
            val packagesModels = packagesList.map {
                ShopItemModel(it.id, it.name, true, it.imageUrl, it.price.toString(), it.description, it.techSpec)
            }
            val allModels = arrayListOf<ShopItemModel>()
            allModels.addAll(productsModels)
            allModels.addAll(packagesModels)
            // Merges the cart quantities into the counters before the basket is seeded from them.
            val modifiedList = updateItemsQuantityIfNecessary(allModels)
            initLocalData(modifiedList)
            return modifiedList
        }
        return null
    }

    override suspend fun updateDeliveryAddress(
        firstLine: String?,
        secondLine: String?,
        thirdLine: String?,
        fourthLine: String?,
        fifthLine: String?,
        sixthLine: String?
    ): OrderResponse? {
        val result = apiClient.updateDeliveryAddress(
            orderId,
            firstLine,
            secondLine,
            thirdLine,
            fourthLine,
            fifthLine,
            sixthLine
        )
        return result?.let {
            if (it.isSuccessful) {
                result.body()
            } else {
                throw HttpException(it)
            }
        }
    }

    override suspend fun getPastOrders(): List<OrderResponse>? {
        val response = apiClient.getOrders()
        return response?.let {
            if (response.isSuccessful) {
                response.body()
            } else {
                throw HttpException(response)
            }
        }
    }

    private fun initLocalData(items: List<ShopItemModel>) {
        // Replaces the whole basket with one entry per catalogue item, using its counter as the
        // amount. Items that are not in the cart therefore appear with whatever counter they
        // already had.
        val basketItems = items.map { BasketItemModel(it.id, it.counter) }
        this.items.postValue(basketItems)
        val count = basketItems.sumBy { item -> item.deviceAmount }
        updateItemsQuantity(count)
    }

    private fun updateItemsQuantity(quantity: Int) {
        sharedPreferencesInterface.putString(CART_QUANTITY_PREFERENCES_KEY, quantity.toString())
        itemsQuantity.postValue(quantity)
    }

    /**
     * Changes the existing BasketItemModel objects in place and then reposts the same list
     * instance.
     */
    private fun clearDevicesLocalData() {
        val items = items.value
        items?.let {
            items.forEach { it.deviceAmount = 0 }
            this.items.postValue(items)
        }
    }

    private suspend fun updateItemsQuantityIfNecessary(items: List<ShopItemModel>): List<ShopItemModel> {
        // An HttpException thrown by getBasketData passes up through getAllDevicesList.
        currentCartId?.let {
            // cartId exist, so some previous requests should hit the backend and fill up
            // cart with some items, so check them and return proper information about
            // items count
            val backendCartItems = getBasketData()
            items.forEach { item ->
                val backendCartItem = backendCartItems?.cartItems?.firstOrNull { dev -> dev.planId == item.id }
                // Each item takes its quantity from the cart entry whose planId equals its id. For
                // example, catalogue [P1, P2] with cart {P2: 4} sets only P2.counter to 4.
                backendCartItem?.let { dev -> item.counter = dev.quantity }
            }
            return items
        } ?: return items
    }
}
