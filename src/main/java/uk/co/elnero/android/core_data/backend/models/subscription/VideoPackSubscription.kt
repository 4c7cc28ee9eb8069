package uk.co.elnero.android.core_data.backend.models.subscription

import com.google.gson.annotations.SerializedName

/**
 * A home's extended video pack subscription: while its status is "active" it renews on renewsAt,
 * otherwise it ends then.
 */
class VideoPackSubscription(
    @SerializedName("name") val name: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("renews_at") val renewsAt: String?
)
