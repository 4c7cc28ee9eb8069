/*
 * Hosts the subscription navigation graph. onCreate builds the Dagger component, injects the
 * activity, finds the NavController, wires the action bar to it and then picks the graph's start
 * destination from the launching intent. The component is kept in comp so that the help menu's
 * chat item can reach the support chat manager later. Up navigation walks back through the screens
 * and closes the activity once there is nothing left to go up to.
 */
package uk.co.elnero.android.feature_subscription.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper
import uk.co.elnero.android.core_injection.modules.support.ChatModule
import uk.co.elnero.android.feature_subscription.R
import uk.co.elnero.android.feature_subscription.di.DaggerSubscriptionContentComponent
import uk.co.elnero.android.feature_subscription.di.SubscriptionContentComponent

class SubscriptionActivity : AppCompatActivity() {
    companion object {
        /**
         * Intent extra key whose string value selects the first screen;
         * showManageVideoPackSubscription is the only value that leads anywhere other than the
         * about screen.
         */
        const val startScreen = "startScreen"
        const val showManageVideoPackSubscription = "showManageVideoPackSubscription"
    }

    lateinit var comp: SubscriptionContentComponent
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)

        // The component must be built and injected before any member it supplies is used, and comp
        // must be set before the options menu can open chat.
        comp = DaggerSubscriptionContentComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(applicationContext))
            .chatModule(ChatModule(application))
            .build()
        comp.injectActivity(this)

        navController = findNavController(R.id.nav_host_fragment)
        initBackButton()
        setStartDestination()
    }

    private fun initBackButton() {
        // Only the about screen is top-level, so the action bar shows an Up arrow on every other
        // screen, including manageSubscriptionFragment when it is the start screen.
        val appBarConfiguration = AppBarConfiguration(setOf(R.id.aboutExtendedVideoStorageFragment))
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false when there is nowhere to go up to, for example on the start
        // screen, so the activity finishes instead and the event is always reported as handled.
        if (!navController.navigateUp()) {
            finish()
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_chat -> {
                comp.supportChatManager().showChat()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setStartDestination() {
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.subscription_navigation_graph)
        // With no extras or no startScreen string, the start destination declared in the graph
        // resource is kept; any unknown value falls back to the about screen.
        intent.extras?.getString(startScreen)?.run {
            when (this) {
                showManageVideoPackSubscription -> graph.setStartDestination(R.id.manageSubscriptionFragment)
                else -> graph.setStartDestination(R.id.aboutExtendedVideoStorageFragment)
            }
        }

        // The graph is assigned only after its start destination is set, so the controller opens
        // the chosen screen first.
        navController.graph = graph
    }
}
