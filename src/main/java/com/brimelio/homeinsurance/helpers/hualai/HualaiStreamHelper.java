package com.brimelio.homeinsurance.helpers.hualai;

import com.hualai.sdk.DeviceInfo;
import com.hualai.sdk.HualaiSdk;

import java.util.List;

import rx.subjects.PublishSubject;

import uk.co.elnero.android.core_data.backend.models.HualaiSdkMotionZonesModel;

/**
 * Talks to the cameras through the camera SDK: streams, the list of cameras with their network
 * details, and motion zones. Changed camera parameters are announced on
 * cameraParametersResetSubject.
 */
public class HualaiStreamHelper {
    private final HualaiSdk sdk = HualaiSdk.getInstance();
    private final PublishSubject<List<DeviceInfo>> cameraInfoListPublishSubject = PublishSubject.create();
    private final PublishSubject<String> cameraParametersResetSubject = PublishSubject.create();

    public PublishSubject<List<DeviceInfo>> getCameraInfoListPublishSubject() {
        return cameraInfoListPublishSubject;
    }

    public PublishSubject<String> getCameraParametersResetSubject() {
        return cameraParametersResetSubject;
    }

    /** Emits the paired cameras on cameraInfoListPublishSubject. */
    public void getDeviceList() {
        cameraInfoListPublishSubject.onNext(sdk.getDeviceList());
    }

    public void startStream(String mac) {
        sdk.startStream(mac);
    }

    public void stopStream() {
        sdk.stopStream();
    }

    /** Sends the zone to the camera; its mac is announced as reset. */
    public void setMotionZone(String mac, HualaiSdkMotionZonesModel zone) {
        sdk.setMotionZone(mac, zone.getType(), zone.getxValue(), zone.getyValue(), zone.getWidth(), zone.getHeight());
        cameraParametersResetSubject.onNext(mac);
    }
}
