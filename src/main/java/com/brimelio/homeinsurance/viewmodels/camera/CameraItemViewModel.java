/*
 * Adapts a Thing for the dashboard's camera strip, delegating to it and to CameraDataHelper. The
 * offer tile is a Thing whose category is DeviceTypes.TYPE_AD, as CamerasAndDevicesViewModel
 * builds it.
 */
package com.brimelio.homeinsurance.viewmodels.camera;

import android.graphics.Bitmap;

import com.brimelio.homeinsurance.helpers.CameraDataHelper;

import uk.co.elnero.android.core_data.backend.models.DeviceTypes;
import uk.co.elnero.android.core_data.backend.models.thing.Thing;

/**
 * One tile of the dashboard's camera strip: a camera, or the subscription offer ("Ad").
 */
public class CameraItemViewModel {
    /**
     * Must be non-null: every getter dereferences it.
     */
    private Thing camera;

    public CameraItemViewModel(Thing camera) {
        this.camera = camera;
    }

    public Thing getCamera() {
        return camera;
    }

    public void setCamera(Thing camera) {
        this.camera = camera;
    }

    public String getCameraId() {
        // A null id becomes empty, so isCurrentCamera never calls a method on null; a null
        // argument makes equalsIgnoreCase return false.
        return camera.getId() == null ? "" : camera.getId();
    }

    public String getRoomName() {
        return camera.getRoomName();
    }

    public String getCameraThumbnailURL() {
        return CameraDataHelper.getCameraUrl(camera);
    }

    public void setThumbnail(Bitmap thumbnail) {
        // Stores the bitmap on the Thing itself, so every holder of that same Thing object sees
        // it.
        camera.setCameraThumbnail(thumbnail);
    }

    public boolean isNetatmoCamera() {
        return CameraDataHelper.isNetatmoCamera(camera);
    }

    public boolean isCurrentCamera(String id) {
        return getCameraId().equalsIgnoreCase(id);
    }

    public boolean isAd() {
        return DeviceTypes.TYPE_AD.equals(camera.getCategory());
    }
}
