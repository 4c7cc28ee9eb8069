/*
 * Shows a home location and a geofence radius on a Google map and writes edits back to a ViewModel
 * shared with the hosting activity. Each change to the ViewModel's homeLocation clears the map and
 * redraws a draggable pin and a radius circle. Dragging the pin or letting the camera settle sets
 * homeLocation again, which causes another redraw. The radius starts from the stored geofence for
 * the current home, and a slider listener also receives it. The save methods send currentRadius
 * and the last drawn pin position to the ViewModel.
 */
package uk.co.elnero.android.feature_auto_arming.ui.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.slider.Slider
import uk.co.elnero.android.core_data.helpers.PermissionsHelper
import uk.co.elnero.android.R
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingMapFragmentBinding

class AutoArmingMapFragment : Fragment(), OnMapReadyCallback, PermissionsHelper.PermissionsListener,
        GoogleMap.OnMarkerDragListener, GoogleMap.OnCameraIdleListener {

    internal lateinit var binding: AutoArmingMapFragmentBinding
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; it
     * stays null if no activity is attached.
     */
    private var viewModel: AutoArmingHomeViewModel? = null
    private var googleMap: GoogleMap? = null
    /**
     * Options of the pin drawn last, not the live Marker; saveAddress reads its position, so it
     * matches the homeLocation value last drawn.
     */
    private var homeMarker: MarkerOptions? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.auto_arming_map_fragment,
            container,
            false,
        )

        return binding.root

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = activity?.let {
            ViewModelProvider(it).get(AutoArmingHomeViewModel::class.java)
        }
        // Assumes the host is AutoArmingHomeActivity; any other host fails at this cast.
        viewModel?.comp = (activity as AutoArmingHomeActivity).comp

        binding.lifecycleOwner = this
        binding.view = this
        binding.viewModel = viewModel

        viewModel?.run {
            // Every new home location redraws the whole map.
            this.homeLocation.observe(viewLifecycleOwner, object : Observer<LatLng?> {
                override fun onChanged(address: LatLng?) {
                    this@AutoArmingMapFragment.updateMap(address)
                }
            })
            requireView().findViewById<Slider>(R.id.autoArmingRadiusSlider)?.addOnChangeListener(
                ArmingRadiusChangeListener(
                    this,
                    this@AutoArmingMapFragment,
                    savedInstanceState
                )
            )
            val geoFenceData =
                this.comp.geoFenceData().getGeoFenceForHome(this.comp.homeRepository().currentHome?.id)
            // A stored radius of 0.0 counts as no geofence, so the slider and currentRadius keep
            // their defaults.
            if (geoFenceData != null && geoFenceData.radius != 0.0) {
                val radius = geoFenceData.radius?.toDouble()

                radius?.let {
                    val minRadius = TypedValue()
                    resources.getValue(R.dimen.small_radius, minRadius, true)
                    val min = minRadius.float

                    val maxRadius = TypedValue()
                    resources.getValue(R.dimen.big_radius, maxRadius, true)
                    val max = maxRadius.float

                    // A stored radius outside the small_radius to big_radius range shows the
                    // slider at the nearer end, e.g. a radius above big_radius displays as the
                    // maximum.
                    val displayRadius = radius.coerceIn(min.toDouble(), max.toDouble())

                    binding.autoArmingRadiusSlider.value = displayRadius.toFloat()
                    // currentRadius keeps the unclamped value. For example, with a stored 5000 and
                    // a big_radius of 2000, the slider shows 2000 but the circle and later saves
                    // use 5000.
                    this.currentRadius.value = radius
                }
            }

            this.uiState.observe(viewLifecycleOwner, ArmingUiStateObserver(this, this@AutoArmingMapFragment, savedInstanceState))

            // Runs last, after the observers and the radius are set up, so the map that arrives
            // later finds the ViewModel ready.
            initMap(savedInstanceState)
        }

    }

    fun updateMap(address: LatLng?) {
        viewModel?.run {
            if (address != null) {
                val camPosition: CameraPosition = CameraPosition.Builder()
                    .target(address)
                    .zoom(this.defaultZoom)
                    .build()

                // Clearing first removes the previous pin and circle, so only one of each is on
                // the map.
                googleMap?.clear()
                homeMarker = MarkerOptions().apply {
                    position(address)
                    icon(BitmapDescriptorFactory.fromResource(R.drawable.map_ping))
                    draggable(true)
                }
                googleMap?.addMarker(homeMarker)
                googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(camPosition))

                // The circle radius is in metres and is read from currentRadius when the redraw
                // happens.
                googleMap?.addCircle(
                    this.currentRadius.value?.let {
                        CircleOptions().apply {
                            center(address)
                            radius(it)
                            strokeWidth(resources.getDimension(R.dimen.map_radius_stroke))
                            strokeColor(ContextCompat.getColor(requireActivity(), R.color.map_blue_color))
                            fillColor(ContextCompat.getColor(requireActivity(), R.color.map_blue_color_transparent))
                        }
                    }
                )
            }
        }
    }

    /**
     * Redraws from the current homeLocation, because any update before this point ran while
     * googleMap was still null and drew nothing.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        this.googleMap = googleMap
        this.googleMap?.setOnCameraIdleListener(this)
        this.googleMap?.setOnMarkerDragListener(this)

        activity?.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The my-location layer turns on only if fine location is already granted; no
                // permission is requested here.
                this.googleMap?.isMyLocationEnabled = true
            }
        }
        updateMap(viewModel?.homeLocation?.value)
    }

    private fun initMap(savedInstanceState: Bundle?) {
        MapsInitializer.initialize(activity)
        // The MapView needs its lifecycle forwarded by hand: onCreate and onResume here, onPause
        // and onDestroy when the view is destroyed.
        binding.mvAutoArmingRadiusMap.onCreate(savedInstanceState)
        binding.mvAutoArmingRadiusMap.onResume()
        binding.mvAutoArmingRadiusMap.getMapAsync(this)
    }

    override fun onPause() {
        // Clearing uiState means the observer does not receive the old state again when the
        // fragment comes back.
        viewModel?.uiState?.value = null
        super.onPause()
    }

    override fun onDestroyView() {
        binding.mvAutoArmingRadiusMap.onPause()
        binding.mvAutoArmingRadiusMap.onDestroy()
        super.onDestroyView()
    }

    override fun granted() {

    }

    /**
     * Coordinates are narrowed to Float before they are stored, which loses some precision.
     */
    fun saveAddress() {
        homeMarker?.run {
            viewModel?.addHomeLocation(
                this.position.latitude.toFloat(),
                this.position.longitude.toFloat()
            )
        }
    }

    fun saveRadius() {

        viewModel?.run {
            this.currentRadius.value?.let { this.saveRadius(it) }
        }
    }

    /**
     * Saves the radius first and then the address.
     */
    fun saveRadiusAndAddress() {
        saveRadius()
        saveAddress()
    }

    override fun onMarkerDragStart(marker: Marker?) {
        // Do nothing
    }

    override fun onMarkerDrag(marker: Marker?) {
        // Do nothing
    }

    /**
     * Setting homeLocation triggers updateMap, which redraws the pin at the dropped position
     * together with the circle.
     */
    override fun onMarkerDragEnd(marker: Marker?) {
        marker?.let {
            viewModel?.homeLocation?.value =
                LatLng(marker.position.latitude, marker.position.longitude)
        }

    }

    /**
     * Moving the map moves the home location to the camera centre.
     */
    override fun onCameraIdle() {
        googleMap?.cameraPosition?.target?.let {
            // No value is set when the centre already equals the stored location, which avoids a
            // redraw that changes nothing.
            if (it != viewModel?.homeLocation?.value) {
                viewModel?.homeLocation?.value = it
            }
        }

    }

}
