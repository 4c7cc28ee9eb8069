/*
 * Tracks whether the device has an active network connection and whether the GPS provider is on,
 * as two Boolean BehaviorSubjects seeded at construction. Receivers registered on the Application
 * in init query the system service again on each connectivity or provider broadcast and push the
 * result. Subscribers therefore get the current value first and then every change.
 */
package uk.co.elnero.android.core_injection.modules.servicesstate

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * Follows the device's internet connection and location services and publishes their changes.
 */
class ServicesStateManager(private val application: Application) {

    /**
     * Declared before init, since Kotlin runs initialisers in order and the receivers push into
     * these subjects.
     */
    val internetStateChangeObservable: BehaviorSubject<Boolean> = BehaviorSubject.create(isConnected())
    val locationStateChangeObservable: BehaviorSubject<Boolean> = BehaviorSubject.create(isLocationEnabled())

    init {
        application.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The broadcast's extras are ignored and the state is read again; repeated equal
                // values are emitted, which the error-message stream filters with
                // distinctUntilChanged.
                internetStateChangeObservable.onNext(isConnected())
            }
        }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        application.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                locationStateChangeObservable.onNext(isLocationEnabled())
            }
        }, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    /** Emits true while the no-internet message should show. */
    fun getInternetErrorMessageStateChangeObservable(): Observable<Boolean> =
        internetStateChangeObservable.map { !it }.distinctUntilChanged()

    fun isInternetErrorMessageVisible(): Boolean = internetStateChangeObservable.value == false

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean =
        (application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    private fun isLocationEnabled(): Boolean =
        (application.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
}
