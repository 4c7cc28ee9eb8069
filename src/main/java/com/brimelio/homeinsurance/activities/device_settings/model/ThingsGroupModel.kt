package com.brimelio.homeinsurance.activities.device_settings.model

import uk.co.elnero.android.core_data.backend.models.thing.Thing

/**
 * A titled group of the home's things on the device settings list.
 */
data class ThingsGroupModel(val label: String, val things: ArrayList<Thing>)
