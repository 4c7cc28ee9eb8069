package uk.co.elnero.android.core_navigation.features

import android.app.Activity
import android.content.Intent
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

    /** Opens the app's help and feedback page (an activity of the app module, named as it is). */
    fun goToHelpPageActivity(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, "com.brimelio.homeinsurance.activities.dashboards.HelpPageActivity"))
    }

    // The dashboard opens the device's own installer from the add-device activity's result code.
    fun selectDeviceToSmartCamInstallation(activity: Activity?, resultCode: Int) = finishWith(activity, resultCode)

    fun selectDeviceToRoostDeviceInstallation(activity: Activity?, resultCode: Int) = finishWith(activity, resultCode)

    fun selectDeviceToFibaroDeviceInstallation(activity: Activity?, resultCode: Int) = finishWith(activity, resultCode)

    fun selectDeviceToOtherDeviceInstallation(activity: Activity?, resultCode: Int) = finishWith(activity, resultCode)

    private fun finishWith(activity: Activity?, resultCode: Int) {
        activity?.setResult(resultCode)
        activity?.finish()
    }
}
