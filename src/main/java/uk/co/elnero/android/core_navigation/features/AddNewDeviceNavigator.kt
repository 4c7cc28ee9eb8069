package uk.co.elnero.android.core_navigation.features

import androidx.navigation.NavController

/**
 * Navigation of the add-device flow; the hosting activity binds its NavController.
 */
class AddNewDeviceNavigator {
    var navController: NavController? = null
        private set

    fun bind(navController: NavController) {
        this.navController = navController
    }
}
