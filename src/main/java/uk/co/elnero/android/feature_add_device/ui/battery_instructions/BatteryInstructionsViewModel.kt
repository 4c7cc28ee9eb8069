/*
 * Holds the state behind the battery-installation screen. The fragment hands it a device binding
 * model, and its getters map that model's thing type to a title, instruction text and image. The
 * two button handlers publish NavigateTo states keyed by the two string constants, and the
 * fragment's uiState observer turns these into navigation actions.
 */
package uk.co.elnero.android.feature_add_device.ui.battery_instructions

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.R
import uk.co.elnero.android.feature_add_device.di.AddDeviceContentComponent
import uk.co.elnero.android.feature_add_device.model.DeviceBindingModel

class BatteryInstructionsViewModel: BaseViewModel() {

    internal lateinit var comp:AddDeviceContentComponent
    /**
     * Stays null until the fragment assigns it. While it is null, every getter returns 0 and the
     * ready button does nothing.
     */
    var deviceBindingModel: DeviceBindingModel?= null

    /**
     * Navigation keys that the fragment's observer matches by equality.
     */
    val deviceConnectInstructionsFragment= "deviceConnectInstructionsFragment"
    val addNewDeviceFragment= "addNewDeviceFragment"

    fun onBatteriesInstructionsImReadyPressed() {

        deviceBindingModel?.let {
            // The bundle keys mirror the ones the fragment reads from its arguments, so the next
            // screen receives the same device fields.
            val bundle = Bundle()
            bundle.putString("thing_name", it.thing_name)
            bundle.putString("thing_category", it.thing_category)
            bundle.putString("thing_type", it.thing_type)
            bundle.putBoolean("thing_battery_required", it.thing_battery_required)
            bundle.putString("camera_bridge_mac_address", it.camera_bridge_mac_address)
            bundle.putString("camera_bridge_thing_id", it.camera_bridge_thing_id)
            bundle.putString("camera_bridge_location", it.camera_bridge_location)
            // postValue hands the state over to the main thread later, whereas the cancel handler
            // assigns value directly and so must run on the main thread.
            uiState.postValue(UIState.NavigateTo(deviceConnectInstructionsFragment, bundle))

        }
    }

    @StringRes
    fun pageTitle(): Int {

        deviceBindingModel?.let {
            // For example, "neos.smartcam.contact" yields the contact title. Any other type yields
            // 0, which is not a real resource id.
            return when(it.thing_type)
            {
                "neos.smartcam.motion" -> R.string.sense_pack_install_batteries_motion_title
                "neos.smartcam.contact" -> R.string.sense_pack_install_batteries_contact_title
                "neos.smartcam.water" -> R.string.sense_pack_install_batteries_water_title
                else -> 0
            }
        }
        return 0

    }

    @StringRes
    fun pageInstructions(): Int {

        deviceBindingModel?.let {
            return when(it.thing_type)
            {
                "neos.smartcam.motion" -> R.string.sense_pack_install_batteries_motion_text
                "neos.smartcam.contact" -> R.string.sense_pack_install_batteries_contact_text
                "neos.smartcam.water" -> R.string.sense_pack_install_batteries_water_text
                else -> 0
            }
        }
        return 0
    }

    @DrawableRes
    fun pageImage(): Int {

        deviceBindingModel?.let {
            // For example, "neos.smartcam.water" maps to the leak_batteries drawable.
            return when(it.thing_type)
            {
                "neos.smartcam.motion" -> R.drawable.motion_batteries
                "neos.smartcam.contact" -> R.drawable.contact_batteries
                "neos.smartcam.water" -> R.drawable.leak_batteries
                else -> 0
            }
        }
        return 0

    }

    fun onBatteriesInstructionsCancelPressed() {
        uiState.value = UIState.NavigateTo(addNewDeviceFragment, null)
    }

}
