/*
 * Holds the state for an auto-arming home screen as LiveData: the registered home, its map
 * position, the geofence radius, the auto-arming flag, and the internet, location and
 * battery-optimisation flags. initScreen subscribes to the internet and location state streams,
 * reads the platform settings, and loads the current home through initHome. The update methods
 * launch coroutines on viewModelScope with the base exceptionHandler and call the home and
 * geofence repositories. saveAddress chains into updateHomeLocation, which geocodes the typed
 * address and passes the result to addHomeLocation to store it on the home and its geofence.
 * onCleared drops the subscriptions.
 */
package uk.co.elnero.android.feature_auto_arming.ui.home

import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import rx.subscriptions.CompositeSubscription

import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.StateError
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.RetailAppHomeModel
import uk.co.elnero.android.core_data.backend.models.goe_fence.GeoFenceUpdateData
import uk.co.elnero.android.core_data.backend.models.home.Home
import uk.co.elnero.android.core_data.helpers.NetworkConnectionHelper
import uk.co.elnero.android.feature_add_device.di.AutoArmingContentComponent

class AutoArmingHomeViewModel : BaseViewModel() {

    /**
     * Used when the home has no geofence or its stored radius is 0.0; for example, a stored 0.0 is
     * shown as 300.0.
     */
    private val defaultRadius = 300.0
    internal val defaultZoom = 15.0f

    /**
     * Must be assigned before any method runs, because every method reaches the application,
     * repositories and managers through it; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var comp: AutoArmingContentComponent

    enum class Destinations {
        LocationSettings,
        AutoArmingLocationPermissionRationale
    }

    /**
     * Route key passed in UIState.NavigateTo after a successful address or location save.
     */
    val navigateToPreviousFragment = "navigateToPreviousFragment"

    val registeredHome = MutableLiveData<Home?>(null)
    val isAutoArmingEnabled = MutableLiveData(false)
    val isConnectedToTheInternet = MutableLiveData(false)
    val isAddressChangeAllowed = MutableLiveData(false)
    val isHomeLocationAvailable = MutableLiveData(false)
    /**
     * Starts true until initScreen reads the device setting.
     */
    val isLocationServicesSetUp = MutableLiveData(true)
    val isBatteryOptimizationEnable = MutableLiveData(false)
    private val isLocationEnabled = MutableLiveData(false)
    val currentRadius = MutableLiveData(defaultRadius)
    val homeLocation = MutableLiveData<LatLng?>(null)
    private val subscriptions = CompositeSubscription()

    fun initScreen() {
        // Clearing first keeps repeated initScreen calls from stacking duplicate subscriptions to
        // the same state streams.
        subscriptions.clear()
        isConnectedToTheInternet.value = NetworkConnectionHelper.checkForInternetConnection(comp.application())
        subscriptions.add(comp.servicesStateManager().internetStateChangeObservable.subscribe { value -> isConnectedToTheInternet.value = value })

        isAddressChangeAllowed.value = comp.tenantManager().isAddressChangeAllowed()
        // True when the app is not exempt from battery optimisation; below Android M, where the
        // exemption check is unavailable, it is always true.
        isBatteryOptimizationEnable.value = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            !((comp.application().getSystemService(Context.POWER_SERVICE) as PowerManager)
            .isIgnoringBatteryOptimizations(comp.application().packageName))
        else
            true

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isLocationServicesSetUp.value = (comp.application().getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled
        }
        else{
            // Before Android P, a LOCATION_MODE of 0 means location is off, so any other mode
            // counts as set up; a missing setting reads as 0.
            isLocationServicesSetUp.value = android.provider.Settings.Secure.getInt(comp.application().contentResolver, android.provider.Settings.Secure.LOCATION_MODE, 0) != 0
        }
        subscriptions.add(comp.servicesStateManager().locationStateChangeObservable.subscribe { value -> isLocationServicesSetUp.value = value })

        isLocationEnabled.value = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            (comp.application().getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled
        }
        else{
            android.provider.Settings.Secure.getInt(comp.application().contentResolver, android.provider.Settings.Secure.LOCATION_MODE, 0) != 0
        }

        // With no current home, the home-related LiveData keep their defaults.
        comp.homeRepository().getCurrentHome()?.let { initHome(it) }
    }

    private fun initHome(home: Home) {
        registeredHome.value = home

        homeLocation.value = LatLng(home.latitude, home.longitude)
        // A coordinate of exactly 0.0 on either axis counts as no location, so (0.0, 51.5) is also
        // treated as unavailable.
        isHomeLocationAvailable.value = home.latitude != 0.0 && home.longitude != 0.0
        isAutoArmingEnabled.value = home.getAutoArming()

        // Falls back to defaultRadius when there is no geofence; the check below also replaces a
        // stored 0.0.
        currentRadius.value =
            comp.geoFenceData().getGeoFenceForHome(home.id)?.radius ?: defaultRadius
        if (currentRadius.value == 0.0) {
            currentRadius.value = defaultRadius
        }
    }

    fun updateAutoArming(isEnable: Boolean) {

        viewModelScope.launch(exceptionHandler) {
            // Returns without posting any uiState when there is no current home or it has no id.
            val home = comp.homeRepository().getCurrentHome() ?: return@launch
            val geoFenceId = home.id ?: return@launch
            val geoFenceResponse = comp.geoFenceRepository().updateGeoFenceAutoArming(geoFenceId, isEnable)

            // A null or unsuccessful response leaves the flag and the cached home unchanged.
            if (geoFenceResponse != null && geoFenceResponse.isSuccessful) {
                isAutoArmingEnabled.value = isEnable
                // The flag is written to the in-memory home, which is then passed to the
                // repository so its copy carries the new value.
                registeredHome.value?.setAutoArming(isEnable)
                registeredHome.value?.let { homeReg -> comp.homeRepository().updateHome(homeReg) }
            }
        }
    }

    fun saveAddress(homeModel: RetailAppHomeModel) {
        val currentHome = registeredHome.value
        // Does nothing when no home is loaded or the home has no id.
        currentHome?.id?.let {homeId ->
            viewModelScope.launch(exceptionHandler) {
                uiState.postValue(UIState.InProgress)
                val newHome = comp.homeRepository().updateHome(homeId,homeModel)
                newHome?.let {
                    // Navigation is posted before geocoding, so updateHomeLocation and its
                    // location save run after the screen is told to go back; addHomeLocation may
                    // post a second NavigateTo.
                    registeredHome.postValue(newHome)
                    uiState.postValue(UIState.NavigateTo(navigateToPreviousFragment))
                    updateHomeLocation(homeModel)
                } ?: uiState.postValue(UIState.Error(StateError()))
            }
        }
    }

    private suspend fun updateHomeLocation(model: RetailAppHomeModel) {
        val address = String.format("%s %s, %s %s",
            model.postcode, model.city, model.addressline1, model.addressline2)
        try {
            // Geocoder lookups block, so this runs on the IO dispatcher, and only the first match
            // is requested.
            val geocodeMatches = withContext(Dispatchers.IO) { Geocoder(comp.application()).getFromLocationName(address, 1) }
            if (geocodeMatches != null && !geocodeMatches.isEmpty()) {
                homeLocation.value = LatLng(geocodeMatches[0].latitude, geocodeMatches[0].longitude)
                addHomeLocation(
                    geocodeMatches[0].latitude.toFloat(),
                    geocodeMatches[0].longitude.toFloat()
                )
            }

        } catch (e: IOException) {
            // A geocoding I/O failure is only logged: the home keeps its old location and no error
            // state is posted.
            e.printStackTrace()
        }

    }

    fun saveRadius(radius: Double) {
        val geoFenceUpdateData = GeoFenceUpdateData(radius)

        viewModelScope.launch(exceptionHandler) {
            uiState.postValue(UIState.InProgress)
            // The geofence id is looked up from the current home's id at the time of the call.
            val geoFenceResponse =
                comp.geoFenceRepository().updateGeoFence(
                    comp.geoFenceData().getGeoFenceForHome(
                        comp.homeRepository().getCurrentHome()?.id
                    ).id,
                    geoFenceUpdateData
                )

            // The displayed radius and the cached geofence radius change only on a successful
            // response; a failed one shows the general error.
            if (geoFenceResponse != null && geoFenceResponse.isSuccessful) {
                currentRadius.value = radius
                comp.geoFenceData().getGeoFenceForHome(comp.homeRepository().getCurrentHome()?.id).radius =
                    radius
                uiState.postValue(UIState.NotInProgress)
            } else uiState.postValue(UIState.Error(StateError()))
        }
    }

    fun addHomeLocation(lat: Float, lng: Float) {
        val currentHome = registeredHome.value
        currentHome?.let { home ->
            val addressModel = RetailAppHomeModel()
            // Only latitude and longitude are set on the new model before it is passed to
            // updateHome.
            addressModel.latitude = lat
            addressModel.longitude = lng

            viewModelScope.launch(exceptionHandler) {
                uiState.postValue(UIState.InProgress)
                val newHome = comp.homeRepository().updateHome(home.id, addressModel)
                newHome?.let {
                    // initHome reloads all home LiveData from the returned home before the
                    // geofence is moved, so the map shows the new position even if the geofence
                    // update then fails.
                    initHome(it)
                    // The geofence centre gets the same coordinates widened back to Double, so it
                    // carries only the precision of the Float arguments.
                    val geoFenceUpdateData = GeoFenceUpdateData(lat.toDouble(), lng.toDouble())
                    val geoFenceResponse =
                        comp.geoFenceRepository().updateGeoFence(
                            comp.geoFenceData().getGeoFenceForHome(newHome.id).id,
                            geoFenceUpdateData
                        )
                    // Navigation needs a successful response; a failed one shows the general error.
                    if (geoFenceResponse != null && geoFenceResponse.isSuccessful) {
                        uiState.postValue(UIState.NavigateTo(navigateToPreviousFragment))
                    } else uiState.postValue(UIState.Error(StateError()))
                } ?: uiState.postValue(UIState.Error(StateError()))
            }
        }
    }

    override fun onCleared() {
        // Unsubscribes from the state streams so their callbacks stop writing to this ViewModel's
        // LiveData.
        subscriptions.clear()
        super.onCleared()
    }
}
