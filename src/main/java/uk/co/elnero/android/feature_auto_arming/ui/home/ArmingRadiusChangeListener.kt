package uk.co.elnero.android.feature_auto_arming.ui.home

import android.os.Bundle
import com.google.android.material.slider.Slider

/**
 * Makes the slider's value the radius to save and redraws the circle around the pin.
 */
class ArmingRadiusChangeListener(
    private val viewModel: AutoArmingHomeViewModel,
    private val fragment: AutoArmingMapFragment,
    savedInstanceState: Bundle?
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        viewModel.currentRadius.value = value.toDouble()
        fragment.updateMap(viewModel.homeLocation.value)
    }
}
