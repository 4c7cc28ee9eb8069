/*
 * Loads the current home's installable devices, grouped by category, together with its SmartCams,
 * and decides where choosing a device leads. Some choices set a LiveData that carries a hand-off
 * to another installer. Sensors that connect through a SmartCam go on through uiState NavigateTo
 * keys, and onBridgeSelected packs the device and camera into the arguments that
 * DeviceBindingModel.from reads back.
 */
package uk.co.elnero.android.feature_add_device.ui.select_device

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.elnero.android.R
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.HomeThing
import uk.co.elnero.android.core_data.backend.models.NeosDevice
import uk.co.elnero.android.core_data.backend.models.home.Home
import uk.co.elnero.android.feature_add_device.di.AddDeviceContentComponent
import uk.co.elnero.android.feature_add_device.model.DeviceGroupModel
import uk.co.elnero.android.feature_add_device.ui.dataOrThrow

/**
 * The installable devices of the current home by category, and where choosing one leads: a device
 * with its own installer is handed off, a sensor goes on through the SmartCam it connects to.
 */
class AddNewDeviceViewModel : BaseViewModel() {

    internal lateinit var comp: AddDeviceContentComponent

    val currentHome = MutableLiveData<Home?>()
    val devicesResults = MutableLiveData<ArrayList<DeviceGroupModel>>()
    val selectedDevice = MutableLiveData<NeosDevice?>()
    /** The home's SmartCams; a sensor connects through one that is online. */
    val cameras = MutableLiveData<List<HomeThing>>(emptyList())

    /**
     * One per hand-off: installSmartCam is a flag, and the others carry the chosen device type.
     */
    val installSmartCam = MutableLiveData<Boolean>()
    val installRoostDevice = MutableLiveData<String>()
    val installFibaroDevice = MutableLiveData<String>()
    val installOtherDevice = MutableLiveData<String>()

    /**
     * Keys sent in NavigateTo and compared by the screens that observe uiState.
     */
    val smartcamBridgeInstructionsFragment = "smartcamBridgeInstructionsFragment"
    val deviceBatteryInstructionsFragment = "deviceBatteryInstructionsFragment"
    val selectSmartcamBridgeFragment = "selectSmartcamBridgeFragment"
    val smartcamInstallationTip = "smartcamInstallationTip"

    fun reloadDevices() = load(UIState.InProgress)

    fun refreshDevices() = load(UIState.Refreshing)

    private fun load(progress: UIState) {
        // Without a current home nothing is requested and the state goes straight to NoResults.
        val homeId = currentHome.value?.id ?: return run { uiState.value = UIState.NoResults }
        uiState.value = UIState.Initialized
        uiState.value = progress
        viewModelScope.launch(exceptionHandler) {
            // Devices are fetched before cameras. If either call fails, the exceptionHandler gets
            // the error and devicesResults and uiState are left as they were.
            val devices = comp.contentInterface().getInstallableDevices(homeId).dataOrThrow()
            cameras.value = comp.contentInterface().getHomeThings(homeId).dataOrThrow().filter { it.type == SMARTCAM }
            // groupBy keeps first-seen order: categories A, B, A give group A with the first and
            // third devices, then group B with the second.
            devicesResults.value = devices.groupBy { it.category }.mapTo(ArrayList()) { DeviceGroupModel(it.key, ArrayList(it.value)) }
            // An empty device list gives NoResults even when the home has cameras.
            uiState.value = if (devices.isEmpty()) UIState.NoResults else UIState.OnResults
        }
    }

    fun onDeviceSelected(device: NeosDevice) {
        selectedDevice.value = device
        val type = device.type
        when {
            // The checks run in order, so a SmartCam is caught first. If the home has no SmartCam
            // yet, online or not, the tip screen comes before the installer.
            type == SMARTCAM -> if (cameras.value.isNullOrEmpty()) navigate(smartcamInstallationTip) else installSmartCam.value = true
            type.startsWith("roost.") || type == "homeserve.leakbot_wifi" -> installRoostDevice.value = type
            type.startsWith("noon.fibaro") -> installFibaroDevice.value = type
            // Any remaining type without a battery sets installOtherDevice; only battery sensors
            // reach the bridge choice below.
            !device.batteryRequired -> installOtherDevice.value = type
            else -> {
                val online = cameras.value.orEmpty().filter { it.online }
                // For example, three cameras with two online open the picker, while one online
                // camera is chosen without asking.
                when (online.size) {
                    0 -> navigate(smartcamBridgeInstructionsFragment)
                    1 -> onBridgeSelected(online[0])
                    else -> navigate(selectSmartcamBridgeFragment)
                }
            }
        }
    }

    /** The sensor connects through this SmartCam; an offline one gets the bridge instructions. */
    fun onBridgeSelected(camera: HomeThing) {
        // Needs selectedDevice, which onDeviceSelected sets before calling here.
        val device = selectedDevice.value ?: return
        if (!camera.online) return navigate(smartcamBridgeInstructionsFragment)
        // These keys are the ones DeviceBindingModel.from reads, so renaming one here means
        // renaming it there.
        navigate(deviceBatteryInstructionsFragment, Bundle().apply {
            putString("thing_name", device.name)
            putString("thing_category", device.category)
            putString("thing_type", device.type)
            putBoolean("thing_battery_required", device.batteryRequired)
            putString("camera_bridge_mac_address", camera.macAddress)
            putString("camera_bridge_thing_id", camera.id)
            putString("camera_bridge_location", camera.room)
        })
    }

    private fun navigate(key: String, bundle: Bundle? = null) {
        uiState.value = UIState.NavigateTo(key, bundle)
    }

    @DrawableRes
    fun deviceImage(device: NeosDevice): Int = when (device.type) {
        // Types not listed, including unknown ones, get the plug image.
        SMARTCAM -> R.drawable.smartcam_with_bg
        "neos.smartcam.motion" -> R.drawable.sense_motion_with_bg
        "neos.smartcam.contact" -> R.drawable.sense_contact_with_bg
        "neos.smartcam.water" -> R.drawable.sense_leak_with_bg
        "roost.battery.smoke" -> R.drawable.roost_smart_battery_with_bg
        "roost.water" -> R.drawable.roost_leak_sensor_with_bg
        "roost.garage" -> R.drawable.roost_garage_sensor_with_bg
        "homeserve.leakbot_wifi" -> R.drawable.leakbot_with_bg
        "noon.fibaro_flood_sensor" -> R.drawable.fibaro_flood
        "noon.fibaro_motion_sensor" -> R.drawable.fibaro_motion
        "noon.fibaro_smoke_sensor" -> R.drawable.fibaro_smoke
        else -> R.drawable.fibaro_plug
    }

    companion object {
        const val SMARTCAM = "neos.smartcam"
    }
}
