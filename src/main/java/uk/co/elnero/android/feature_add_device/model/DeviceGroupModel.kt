/*
 * Data holder pairing a category string with a list of NeosDevice.
 */
package uk.co.elnero.android.feature_add_device.model

import uk.co.elnero.android.core_data.backend.models.NeosDevice

data class DeviceGroupModel(
    val category: String,
    val devices: ArrayList<NeosDevice>
)
