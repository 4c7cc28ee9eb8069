package uk.co.elnero.android.core_data.backend.models

import com.google.gson.annotations.SerializedName

/**
 * A device that can be installed in a home, from the backend's catalogue; type is the thing type
 * it becomes (e.g. neos.smartcam.motion).
 */
data class NeosDevice(
    @SerializedName("name") val name: String,
    @SerializedName("category") val category: String,
    @SerializedName("type") val type: String,
    @SerializedName("battery_required") val batteryRequired: Boolean = false
)
