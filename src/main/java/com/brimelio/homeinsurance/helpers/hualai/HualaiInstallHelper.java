/*
 * Wraps blocking camera SDK calls in RxJava 1, so they run on the io scheduler and reach their
 * listeners on the Android main thread. Two subscription fields track the running Wi-Fi join and
 * the running firmware update. Starting either one again first cancels the one before, so only the
 * latest call's outcome is delivered. The firmware listener is a separate field, set apart from
 * the update and read only when an outcome arrives. The constructor fills the injected fields
 * through the application's component, so the context's application must be a NeosApplication.
 */
package com.brimelio.homeinsurance.helpers.hualai;

import android.content.Context;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.hualai.sdk.DeviceInfo;
import com.hualai.sdk.HualaiSdk;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sets up a new camera through the camera SDK: sends it the home Wi-Fi, and brings its firmware
 * up to date, reporting to the FirmwareUpdateListener on the main thread.
 */
public class HualaiInstallHelper {

    /**
     * Callbacks for connectCamera; for each attempt that is not cancelled, exactly one of them is
     * called, on the main thread.
     */
    public interface ConnectionListener {
        void onConnected(DeviceInfo camera);

        /** No camera in pairing mode answered. */
        void onTimeout();

        void onError(String message);
    }

    @Inject
    ApiClient apiClient;
    @Inject
    DataManager dataManager;

    private final HualaiSdk sdk = HualaiSdk.getInstance();
    private FirmwareUpdateListener firmwareUpdateListener;
    /**
     * The running Wi-Fi join; each connectCamera call replaces it.
     */
    private Subscription connection;
    /**
     * The running firmware update; null when no update is being followed.
     */
    private Subscription firmwareUpdate;

    public HualaiInstallHelper(Context context) {
        ((NeosApplication) context.getApplicationContext()).getComponent().inject(this);
    }

    public void connectCamera(String ssid, String password, ConnectionListener listener) {
        // Drops the earlier attempt's subscription, so its listener never hears that attempt's
        // result.
        if (connection != null) connection.unsubscribe();
        connection = Observable.fromCallable(() -> sdk.joinWifi(ssid, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(camera -> {
                    // joinWifi returning null counts as a timeout. Anything joinWifi throws goes
                    // to onError with the throwable's message, which may be null.
                    if (camera == null) listener.onTimeout();
                    else listener.onConnected(camera);
                }, error -> listener.onError(error.getMessage()));
    }

    public boolean isFirmwareUpdateNeeded(DeviceInfo camera) {
        // Any difference counts, older or newer: a latest version of "2.1" against a camera on
        // "2.3" still gives true.
        return !sdk.getLatestFirmwareVersion().equals(camera.getFirmwareVersion());
    }

    public void setFirmwareUpdateListener(FirmwareUpdateListener listener) {
        firmwareUpdateListener = listener;
        // The new listener hears the latest version at once. Passing null clears the listener, and
        // outcomes after that are dropped.
        if (listener != null) listener.onLatestFirmwareVersionReceived(sdk.getLatestFirmwareVersion());
    }

    /** Updates the camera's firmware; the listener hears the outcome. */
    public void startFirmwareUpdate(String mac) {
        stopFirmwareUpdateHandlers();
        // onFinished emits one result and completes; progress reports are ignored.
        firmwareUpdate = Observable.<Boolean>create(subscriber -> sdk.updateFirmware(mac, new HualaiSdk.FirmwareListener() {
                    @Override
                    public void onProgress(int percent) {
                    }

                    @Override
                    public void onFinished(boolean success) {
                        subscriber.onNext(success);
                        subscriber.onCompleted();
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    // The listener is read when the outcome arrives, so whichever one is set at
                    // that moment is told.
                    if (firmwareUpdateListener == null) return;
                    if (success) firmwareUpdateListener.onFirmwareUpdateSuccess();
                    else firmwareUpdateListener.onFirmwareUpdateFailed();
                }, error -> {
                    // An error from the SDK call is reported as a failed update.
                    if (firmwareUpdateListener != null) firmwareUpdateListener.onFirmwareUpdateFailed();
                });
    }

    /** Stops following a firmware update; its outcome is no longer reported. */
    public void stopFirmwareUpdateHandlers() {
        if (firmwareUpdate != null) firmwareUpdate.unsubscribe();
        // Clearing the field makes repeated calls harmless.
        firmwareUpdate = null;
    }
}
