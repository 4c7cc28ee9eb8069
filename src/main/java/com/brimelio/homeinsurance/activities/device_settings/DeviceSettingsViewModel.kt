/*
 * Loads the current home's things, sorts them into camera, leak and motion sections for the list,
 * and turns a tapped thing into a navigation event chosen by its thing type. The repositories,
 * section labels and stream helper are lateinit and must be set before use, since prepareData and
 * processThingsResponse read them. onItemClicked stores selectedThing, which
 * getCameraInfoAndOpenCameraSettings later reads; calling that method before any click fails on
 * the unset property. Camera details come from the stream helper's published device list, matched
 * to the thing by MAC against hardwareId, and are posted as CameraSettingsInfo.
 */
package com.brimelio.homeinsurance.activities.device_settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brimelio.homeinsurance.activities.device_settings.model.ThingsGroupModel
import com.brimelio.homeinsurance.helpers.hualai.HualaiStreamHelper
import com.brimelio.homeinsurance.models.CameraSettingsInfo

import kotlinx.coroutines.launch

import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository

class DeviceSettingsViewModel : BaseViewModel() {

    lateinit var homeRepository: HomeRepository

    lateinit var thingRepository: ThingRepository

    val thingsData = MutableLiveData<List<ThingsGroupModel>>()

    /**
     * Destination keys sent through UIState.NavigateTo by onItemClicked, one per handled thing
     * type.
     */
    val openLeakSensorSettings = "leakSensorSettings"
    val openContactSensorSettings = "contactSensorSettings"
    val openMotionSensorSettings = "motionSensorSettings"
    val openCameraSettings = "cameraSettings"
    val openLeakbotSettings = "leakbotSettings"

    /**
     * Labels for ui
     */
    lateinit var camerasSectionLabel: String
    lateinit var leakDevicesSectionLabel: String
    lateinit var motionDevicesSectionLabel: String

    val cameraSettingsInfoMutableLiveData = MutableLiveData<CameraSettingsInfo>()

    /**
     * Use to notify view that user click on camera, but camera status is "dead", so show popup about
     * "can't configure camera that is disconnected"
     */
    val showCameraDeadPopup = MutableLiveData<Boolean>(false)

    /**
     * Selected thing
     */
    lateinit var selectedThing: Thing

    lateinit var hualaiStreamHelper: HualaiStreamHelper

    /**
     * The loading indicator is shown only when asked for, but NotInProgress is posted on both the
     * no-home exit and the normal end. A null things list skips processing, so thingsData keeps
     * its last value.
     */
    fun prepareData(showLoadingIndicator: Boolean) {
        viewModelScope.launch(getExceptionHandler()) {
            if (showLoadingIndicator) {
                getUiState().postValue(UIState.InProgress)
            }

            val currentHome = homeRepository.getCurrentHome()
            if (currentHome == null) {
                getUiState().postValue(UIState.NotInProgress)
                return@launch
            }

            thingRepository.getThingsList(currentHome.id, true)?.let {
                processThingsResponse(it)
            }
            getUiState().postValue(UIState.NotInProgress)
        }
    }

    /**
     * The three groups are always built in camera, leak, motion order and empty ones are dropped
     * before posting. For example, one "neos.smartcam" and one "neos.smartcam.water" yield two
     * groups, cameras then leak devices, with no motion section. Types not listed below, and null
     * types, are left out of every group.
     */
    private fun processThingsResponse(thingsResponse: List<Thing>) {
        val cameraList = ThingsGroupModel(camerasSectionLabel, ArrayList())
        val leakList = ThingsGroupModel(leakDevicesSectionLabel, ArrayList())
        val motionList = ThingsGroupModel(motionDevicesSectionLabel, ArrayList())

        thingsResponse.forEach {
            if (it.thingType == null) {
                return@forEach
            }
            when (it.thingType) {
                "homeserve.leakbot_wifi", "neos.smartcam.water" -> {
                    leakList.things.add(it)
                }
                "neos.smartcam.motion", "neos.smartcam.contact" -> {
                    motionList.things.add(it)
                }
                "neos.smartcam" -> {
                    cameraList.things.add(it)
                }
            }
        }

        thingsData.postValue(arrayListOf(cameraList, leakList, motionList).filter { it.things.isNullOrEmpty().not() })
    }

    /**
     * selectedThing is set for every click, even when the type matches no branch and nothing is
     * posted.
     */
    fun onItemClicked(item: Thing) {
        selectedThing = item
        when (item.thingType) {
            "neos.smartcam.motion" -> {
                getUiState().postValue(UIState.NavigateTo(openMotionSensorSettings))
            }

            "neos.smartcam.contact" -> {
                getUiState().postValue(UIState.NavigateTo(openContactSensorSettings))
            }

            "neos.smartcam.water" -> {
                getUiState().postValue(UIState.NavigateTo(openLeakSensorSettings))
            }

            "homeserve.leakbot_wifi" -> {
                getUiState().postValue(UIState.NavigateTo(openLeakbotSettings))
            }

            "neos.smartcam" -> {
                getUiState().postValue(UIState.NavigateTo(openCameraSettings))
            }
        }
    }

    /**
     * A thing whose health is "dead" only raises the popup flag, with no loading state and no
     * camera lookup.
     */
    fun getCameraInfoAndOpenCameraSettings() {
        if (selectedThing.health == "dead") {
            showCameraDeadPopup.postValue(true)
        } else {
            getUiState().postValue(UIState.InProgress)

            viewModelScope.launch(getExceptionHandler()) {
                // The subscription is made before getDeviceList is called, so a list emitted in
                // reply reaches this observer. If an emitted list has no camera whose mac equals
                // selectedThing.hardwareId, the subscriber throws.
                hualaiStreamHelper.cameraInfoListPublishSubject.subscribe { cameraInfoList ->
                    cameraInfoList.firstOrNull { it.mac == selectedThing.hardwareId }?.let { cameraInfo ->
                        cameraSettingsInfoMutableLiveData.postValue(
                            CameraSettingsInfo(
                                cameraInfo,
                                selectedThing,
                                cameraInfo.mac,
                                selectedThing.name,
                                selectedThing.roomName,
                                cameraInfo.ssid,
                                cameraInfo.ip,
                                cameraInfo.firmwareVersion,
                                hualaiStreamHelper.cameraParametersResetSubject,
                            )
                        )
                    } ?: throw Exception()
                }
                // The current stream is stopped before the device list is requested.
                hualaiStreamHelper.stopStream()
                hualaiStreamHelper.getDeviceList()
            }
        }
    }
}
