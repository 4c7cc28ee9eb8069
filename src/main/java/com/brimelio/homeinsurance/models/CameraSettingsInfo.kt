package com.brimelio.homeinsurance.models

import com.hualai.sdk.DeviceInfo
import rx.subjects.PublishSubject
import uk.co.elnero.android.core_data.backend.models.thing.Thing

/**
 * What the camera settings screen shows of one camera: the camera's own report (info), its thing,
 * and the values read from both; resetSubject tells when the camera's parameters were reset.
 */
data class CameraSettingsInfo(
    val info: DeviceInfo,
    val thing: Thing,
    val mac: String?,
    val name: String?,
    val room: String?,
    val ssid: String?,
    val ip: String?,
    val firmware: String?,
    val resetSubject: PublishSubject<String>,
)
