/*
 * Hosts the auto-arming navigation graph and builds the Dagger component that its fragments take
 * from comp in onActivityCreated, so onCreate must finish first. It binds the component's
 * navigator to the navigation controller, styles the action bar, and hides the bar on the help and
 * battery destinations. The chat menu item leads either to a help page or to support chat,
 * depending on the tenant.
 */
package uk.co.elnero.android.feature_auto_arming.ui.home

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController

import uk.co.elnero.android.core_injection.helper.CoreInjectHelper
import uk.co.elnero.android.core_injection.modules.cache.CacheModule
import uk.co.elnero.android.core_injection.modules.support.ChatModule
import uk.co.elnero.android.core_injection.modules.user.UserModule
import uk.co.elnero.android.feature_add_device.di.AutoArmingContentComponent
import uk.co.elnero.android.feature_add_device.di.DaggerAutoArmingContentComponent
import uk.co.elnero.android.R
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule

class AutoArmingHomeActivity : AppCompatActivity() {
    private lateinit var navController: NavController
    internal lateinit var comp: AutoArmingContentComponent
    // Destinations shown without the action bar
    private val fragmentsWithoutActionBar = intArrayOf(R.id.helpFragment,R.id.batteryFragment)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auto_arming_home_activity)

        // New module instances are created on every onCreate, so a recreated activity gets a new
        // component; comp must exist before navigator() is used below.
        comp = DaggerAutoArmingContentComponent.builder().coreComponent(
            CoreInjectHelper.provideCoreComponent(applicationContext)
        ).cacheModule(CacheModule()).userModule(UserModule())
            .chatModule(ChatModule(application)).geofenceModule(GeofenceModule(application))
            .build()
        comp.injectActivity(this)


        navController = findNavController(R.id.nav_host_fragment)
        // Gives the component's navigator this activity's controller so it can navigate within
        // this graph.
        comp.navigator().bind(navController)
        // With an empty top-level set, no destination counts as top level, so the Up arrow shows
        // on every destination, including the start one.
        val appBarConfiguration = AppBarConfiguration(setOf<Int>())
        val viewModel = ViewModelProvider(this).get(AutoArmingHomeViewModel::class.java)
        setupActionBarWithNavController(navController, appBarConfiguration)
        val drawable = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material)
        // MULTIPLY combines the accent color with the icon's own pixels rather than replacing
        // them, so transparent areas stay transparent.
        drawable?.setTintMode(PorterDuff.Mode.MULTIPLY)
        drawable?.setTint(ContextCompat.getColor(this, R.color.colorAccent))
        supportActionBar?.setHomeAsUpIndicator(drawable)
        supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_toolbar))
        // Runs on every destination change; for example, going from batteryFragment to the home
        // map shows the bar again after it was hidden.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (fragmentsWithoutActionBar.contains(destination.id))
                supportActionBar?.hide()
            else {
                supportActionBar?.show()
            }

        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false at the start destination, so Up there closes the activity; true
        // is returned in both cases to mark the event handled.
        if (!findNavController(R.id.nav_host_fragment).navigateUp()) finish()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_chat) {
            // When the tenant offers a help and feedback screen, that page opens; otherwise
            // support chat opens; either way the click is consumed.
            if ((comp.tenantManager().isHelpAndFeedbackScreenAvailable())) {
                comp.navigator().goToHelpPageActivity(this)
            } else {
                comp.supportChatManager().showChat()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        menu?.let {
            val item: MenuItem = it.findItem(R.id.action_chat)
            // The icon is tinted with the same accent color and mode as the Up arrow; returning
            // true makes the menu display.
            item.icon?.apply {
                setTintMode(PorterDuff.Mode.MULTIPLY)
                setTint(ContextCompat.getColor(this@AutoArmingHomeActivity, R.color.colorAccent))
            }
        }
        return true
    }
}
