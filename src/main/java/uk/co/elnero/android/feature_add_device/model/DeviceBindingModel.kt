package uk.co.elnero.android.feature_add_device.model

import android.os.Bundle

/**
 * The sensor being installed and the SmartCam it connects through, as passed between the steps
 * under the same argument names.
 */
data class DeviceBindingModel(
    val thing_name: String?,
    val thing_category: String?,
    val thing_type: String?,
    val thing_battery_required: Boolean,
    val camera_bridge_mac_address: String?,
    val camera_bridge_thing_id: String?,
    val camera_bridge_location: String?
) {
    companion object {
        fun from(args: Bundle?) = DeviceBindingModel(
            args?.getString("thing_name"),
            args?.getString("thing_category"),
            args?.getString("thing_type"),
            args?.getBoolean("thing_battery_required") ?: false,
            args?.getString("camera_bridge_mac_address"),
            args?.getString("camera_bridge_thing_id"),
            args?.getString("camera_bridge_location")
        )
    }
}
