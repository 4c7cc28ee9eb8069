package com.brimelio.homeinsurance.helpers;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper;

/**
 * Registers a device that the user has just set up with the home at the backend.
 */
public class DeviceRegistrationHelper {

    /** Emits once on the main thread when the backend has stored the device. */
    public static Observable<Boolean> register(Context context, String homeId, HashMap<String, String> device) {
        NeosApiClientInterface api = CoreInjectHelper.provideCoreComponent(context).contentInterface();
        return Observable.fromCallable(() -> {
                    Response<ResponseBody> response = BuildersKt.runBlocking(Dispatchers.getIO(),
                            (scope, continuation) -> api.registerDevice(homeId, device, continuation));
                    if (response == null || !response.isSuccessful()) {
                        throw new IOException("Registration refused: " + (response == null ? "no reply" : response.code()));
                    }
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
