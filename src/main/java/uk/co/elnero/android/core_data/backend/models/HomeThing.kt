package uk.co.elnero.android.core_data.backend.models

import com.google.gson.annotations.SerializedName

/** A thing installed in a home, as the add-device flow reads it; room is the room's name. */
data class HomeThing(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("room") val room: String?,
    @SerializedName("mac_address") val macAddress: String?,
    @SerializedName("online") val online: Boolean = false
)

data class HomeRoom(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
