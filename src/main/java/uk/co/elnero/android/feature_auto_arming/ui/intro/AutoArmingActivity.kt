/*
 * Hosts the auto-arming intro flow in a navigation graph and ties the action bar's title and Up
 * button to it. The empty AppBarConfiguration makes no destination top-level, so Up shows on every
 * screen. When the graph cannot go back any further, Up closes the activity.
 */
package uk.co.elnero.android.feature_auto_arming.ui.intro

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import uk.co.elnero.android.R

/**
 * Offers auto-arming (from the dashboard), asks for the location, then opens the auto-arming
 * screen.
 */
class AutoArmingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auto_arming_activity)
        setupActionBarWithNavController(findNavController(R.id.nav_host_fragment), AppBarConfiguration(setOf()))
    }

    override fun onSupportNavigateUp(): Boolean {
        if (!findNavController(R.id.nav_host_fragment).navigateUp()) finish()
        return true
    }
}
