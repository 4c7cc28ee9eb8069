package uk.co.elnero.android.core_data.backend.models.basket

/**
 * A device and how many of it are in the basket.
 */
class BasketItemModel(val deviceId: String, var deviceAmount: Int)
