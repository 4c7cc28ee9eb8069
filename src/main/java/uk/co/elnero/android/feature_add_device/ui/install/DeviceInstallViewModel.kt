/*
 * Holds one sensor installation for all its screens, shared through the activity. start resets it
 * for a new device, and connect registers the sensor and records the outcome in installedThing and
 * connectionState. onRoomSelected fills chosenRoom, and save sends the name and room, then asks
 * for the device list. Images, texts and layouts are picked by the sensor type, with the water
 * sensor as the fallback.
 */
package uk.co.elnero.android.feature_add_device.ui.install

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.elnero.android.R
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.HomeRoom
import uk.co.elnero.android.core_data.backend.models.HomeThing
import uk.co.elnero.android.feature_add_device.di.AddDeviceContentComponent
import uk.co.elnero.android.feature_add_device.model.DeviceBindingModel
import uk.co.elnero.android.feature_add_device.ui.dataOrThrow

/**
 * Set to CONNECTING before each request and to one of the others when it ends; a null state is
 * shown like CONNECTING.
 */
enum class ConnectionState { CONNECTING, FAILED, CONNECTED }

/**
 * Installs one sensor: registers it with the backend through its SmartCam, then names it and puts
 * it in a room. Shared by the steps from the connect instructions to the completed screen.
 */
class DeviceInstallViewModel : BaseViewModel() {

    /**
     * Set from the activity by installViewModel each time a screen fetches this view model; every
     * backend call reads it.
     */
    internal lateinit var comp: AddDeviceContentComponent
    var device: DeviceBindingModel? = null

    val connectionState = MutableLiveData<ConnectionState>()
    val installedThing = MutableLiveData<HomeThing?>()
    /** The name in the completed screen's field, kept while the room or help screen is open. */
    val deviceName = MutableLiveData<String>()
    val rooms = MutableLiveData<List<HomeRoom>>(emptyList())
    val chosenRoom = MutableLiveData<HomeRoom?>()

    val deviceConnectionCompletedFragment = "deviceConnectionCompletedFragment"
    val selectDeviceFragment = "selectDeviceFragment"

    private val homeId get() = comp.homeRepository().currentHome?.id.orEmpty()

    /** Starts a new installation of this device. */
    fun start(device: DeviceBindingModel) {
        this.device = device
        // Clearing these makes the connection screen register again and the room label fall back
        // to its prompt. deviceName and connectionState keep their old values until connect
        // replaces them.
        installedThing.value = null
        chosenRoom.value = null
    }

    fun connect() {
        val device = device ?: return
        // Set synchronously, so the screen shows the connecting state before the request goes out.
        connectionState.value = ConnectionState.CONNECTING
        viewModelScope.launch {
            connectionState.value = try {
                // On success the backend's name for the new thing is copied into deviceName; on
                // failure installedThing keeps its previous value.
                installedThing.value = comp.contentInterface().addThing(homeId, hashMapOf(
                    "name" to device.thing_name,
                    "category" to device.thing_category,
                    "type" to device.thing_type,
                    "bridge_thing_id" to device.camera_bridge_thing_id
                )).dataOrThrow().also { deviceName.value = it.name }
                ConnectionState.CONNECTED
            } catch (e: Exception) {
                // Any exception ends as FAILED rather than going to the shared error handling,
                // including an unsuccessful answer that dataOrThrow turns into one.
                ConnectionState.FAILED
            }
        }
    }

    fun loadRooms() {
        // Failures go to the base class's exceptionHandler and leave the previous list in place.
        viewModelScope.launch(exceptionHandler) { rooms.value = comp.contentInterface().getRooms(homeId).dataOrThrow() }
    }

    fun onRoomSelected(room: HomeRoom) {
        chosenRoom.value = room
        // The room screen answers this key by popping back to the completed screen.
        uiState.value = UIState.NavigateTo(deviceConnectionCompletedFragment)
    }

    /** Stores the name and room of the installed sensor, then goes back to the device list. */
    fun save(name: String) {
        val thing = installedThing.value ?: return
        viewModelScope.launch(exceptionHandler) {
            // The name is trimmed, so "  Hall  " is stored as "Hall". With no room chosen, room_id
            // is sent as null.
            installedThing.value = comp.contentInterface()
                .updateThing(homeId, thing.id, hashMapOf("name" to name.trim(), "room_id" to chosenRoom.value?.id)).dataOrThrow()
            // Reached only after the update succeeds, so the device list is asked for only once
            // the backend has stored the change.
            uiState.value = UIState.NavigateTo(selectDeviceFragment)
        }
    }

    /**
     * The water text is two strings joined by a space. It is also used when the type is missing or
     * unknown.
     */
    fun connectInstructions(context: Context): String = when (device?.thing_type) {
        MOTION -> context.getString(R.string.sense_pack_install_connect_instructions_motion)
        CONTACT -> context.getString(R.string.sense_pack_install_connect_instructions_contact)
        else -> context.getString(R.string.sense_pack_install_connect_instructions_water_part1) + " " +
                context.getString(R.string.sense_pack_install_connect_instructions_water_part2)
    }

    @DrawableRes
    fun connectImage(): Int = byType(R.drawable.motion_pin, R.drawable.contact_pin, R.drawable.leak_light)

    @DrawableRes
    fun connectionImage(state: ConnectionState?): Int = when (state) {
        ConnectionState.CONNECTED -> byType(R.drawable.motion_connecting_ok, R.drawable.door_connecting_ok, R.drawable.leak_connecting_ok)
        ConnectionState.FAILED -> byType(R.drawable.motion_connecting_fail, R.drawable.door_connecting_fail, R.drawable.leak_connecting_fail)
        else -> byType(R.drawable.motion_connecting, R.drawable.door_connecting, R.drawable.leak_connecting)
    }

    @StringRes
    fun connectionTitle(state: ConnectionState?): Int = when (state) {
        ConnectionState.CONNECTED -> R.string.add_device_connected
        ConnectionState.FAILED -> R.string.sense_pack_install_error_title
        else -> R.string.add_device_connecting
    }

    @StringRes
    fun connectionText(state: ConnectionState?): Int = when (state) {
        ConnectionState.CONNECTED -> R.string.sense_pack_install_connection_success_instruction
        ConnectionState.FAILED -> R.string.sense_pack_install_connection_fail_instruction
        else -> R.string.add_device_connecting_text
    }

    fun roomLabel(context: Context, room: HomeRoom?): String = room?.name ?: context.getString(R.string.add_device_choose_room)

    /** The help text of how to fit the sensor. */
    @LayoutRes
    fun helpContent(): Int = byType(
        R.layout.device_motion_sensor_help_fragment_content,
        R.layout.device_contact_sensor_help_fragment_content,
        R.layout.device_leak_help_fragment_content
    )

    /**
     * For example, thing_type "neos.smartcam.contact" picks the contact value. A null device or
     * any other type, such as "neos.smartcam.water", picks the water value.
     */
    private fun byType(motion: Int, contact: Int, water: Int) = when (device?.thing_type) {
        MOTION -> motion
        CONTACT -> contact
        else -> water
    }

    companion object {
        const val MOTION = "neos.smartcam.motion"
        const val CONTACT = "neos.smartcam.contact"
    }
}
