package uk.co.elnero.android.core_data.backend.models.inapp_shop

/**
 * A catalogue or basket entry as the shop screens show it; counter is how many are in the cart.
 */
class ShopItemModel(
    val id: String,
    val itemName: String,
    val isPackage: Boolean,
    val imageUrl: String?,
    val price: String,
    val description: String?,
    val techSpec: String?,
    var counter: Int = 0
)
