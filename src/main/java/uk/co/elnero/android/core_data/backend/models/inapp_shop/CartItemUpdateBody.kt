package uk.co.elnero.android.core_data.backend.models.inapp_shop

import com.google.gson.annotations.SerializedName

/**
 * One cart line to set: the plan (device) and its new quantity.
 */
class CartItemUpdateBody(
    @SerializedName("plan_id") val deviceId: String,
    @SerializedName("quantity") val amount: Int
)
