/*
 * Hosts the shop's screens in one navigation graph. onCreate builds the component that fragments
 * read through comp, then inflates the graph, picks its start screen from the intent and wires the
 * action bar to the controller. comp is assigned before the graph is set on the controller. Up
 * navigation falls back to closing the activity.
 */
package uk.co.elnero.android.feature_inapp_shop.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.di.DaggerInappShopContentComponent
import uk.co.elnero.android.feature_inapp_shop.di.InappShopContentComponent

class InappShopActivity : AppCompatActivity() {
    companion object {
        const val startScreen = "startScreen"
        const val showOrderHistory = "showOrderHistory"
    }

    lateinit var comp: InappShopContentComponent
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.inapp_shop_activity)
        // A null core component fails here, in coreComponent, and build throws if none was passed.
        comp = DaggerInappShopContentComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(applicationContext))
            .build()

        navController = findNavController(R.id.nav_host_fragment)
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)
        // The order history opens on its own; the catalogue is the graph's start otherwise.
        if (intent.getStringExtra(startScreen) == showOrderHistory) graph.startDestination = R.id.orderHistoryFragment
        navController.graph = graph
        // Both the catalogue and the history count as top level, so neither shows an up arrow,
        // whichever one the graph starts at.
        setupActionBarWithNavController(navController, AppBarConfiguration(setOf(R.id.shopDevicesFragmentDestination, R.id.orderHistoryFragment)))
    }

    override fun onSupportNavigateUp(): Boolean {
        // At a top-level screen up closes the shop.
        if (!navController.navigateUp()) finish()
        return true
    }
}
