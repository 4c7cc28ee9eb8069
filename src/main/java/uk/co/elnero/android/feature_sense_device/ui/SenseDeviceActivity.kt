package uk.co.elnero.android.feature_sense_device.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brimelio.homeinsurance.activities.dashboards.DeviceDetailActivity
import uk.co.elnero.android.R
import uk.co.elnero.android.core_data.backend.models.thing.Thing

/**
 * A camera's sense device (motion, water or contact; extras "ThingID" and "thing.data"): its name,
 * room and latest state.
 */
class SenseDeviceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_detail)
        val thing = intent.getParcelableExtra<Thing>("thing.data")
        if (thing == null || thing.id != intent.getStringExtra("ThingID")) {
            finish()
            return
        }
        title = thing.name
        DeviceDetailActivity.showThing(this, thing)
    }
}
