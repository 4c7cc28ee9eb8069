/*
 * Entry activity for onboarding. onCreate builds the Dagger component and shares it with
 * OnboardingSharedViewModel. It captures any notification payload, starts fetching incident
 * responses, logs "app_opened" and records a deep-link flag. It then picks the navigation graph's
 * start destination from the "startScreen" extra, binds the navigator, and notifies the rating and
 * auto-arming managers. openDashboard later leaves onboarding by starting the dashboard activity,
 * loaded by class name, and forwards extras and the stored notification data.
 */
package uk.co.elnero.android.feature_onboarding.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.NotificationData
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper
import uk.co.elnero.android.feature_onboarding.R
import uk.co.elnero.android.feature_onboarding.di.DaggerOnboardingContentComponent
import uk.co.elnero.android.feature_onboarding.di.OnboardingContentComponent

class OnboardingActivity : AppCompatActivity() {

    companion object {
        /**
         * Extra key whose value is compared with showLogin, showIntro and showOnboarding to choose
         * the start screen.
         */
        const val startScreen = "startScreen"

        const val showLogin = "showLogin"

        const val showIntro = "showIntro"

        const val showOnboarding = "showOnboarding"

        /**
         * Preference key set to true when the activity is opened by a VIEW intent whose host is
         * "boostoffer".
         */
        const val deepLinkIntentPrefsKey = "opened_from_deeplink"
    }

    private val deepLinkIntentSignature = "android.intent.action.VIEW"

    internal lateinit var comp: OnboardingContentComponent

    private lateinit var viewModel: OnboardingSharedViewModel

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboarding_activity)

        // Must run before any helper below, since they all reach repositories and managers through
        // comp.
        comp = DaggerOnboardingContentComponent.builder()
                .coreComponent(CoreInjectHelper.provideCoreComponent(applicationContext))
                .build()
        comp.injectActivity(this)

        // The provider is scoped to this activity, so after recreation the same view model is
        // returned and its comp is reassigned to the new component.
        viewModel = ViewModelProvider(this).get(OnboardingSharedViewModel::class.java)
        viewModel.comp = comp
        viewModel.uiState.postValue(UIState.Initialized)

        // Runs after the view model is set up because it posts into viewModel.notificationData.
        parseAndSaveNotificationData()

        initIncidentResponses()

        comp.analyticsManager().sendEvent("app_opened")

        setRequiredFlags()

        navController = findNavController(R.id.nav_host_fragment)
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.onboarding_graph)

        // A missing or unrecognised startScreen value leaves the graph's own start destination.
        // The start destination has to be set before the graph is assigned to the controller.
        intent.extras?.let { data ->
            data.getString(startScreen)?.let { startDestination ->
                when (startDestination) {
                    showLogin -> graph.setStartDestination(R.id.loginFragment)
                    showIntro -> graph.setStartDestination(R.id.appIntroFragment)
                    showOnboarding -> graph.setStartDestination(R.id.onboardingTipsFragment)
                }
            }
        }

        navController.graph = graph

        // Bound only after the graph is assigned, so the navigator receives a controller that has
        // a graph.
        comp.navigator().bind(navController)

        comp.inAppRatingManager().onAppStart()

        comp.autoArmingManager().onAppStart()
    }


    private fun parseAndSaveNotificationData() {
        intent.getParcelableExtra<NotificationData>("notification.action.notification.data")?.let { remoteNotificationData ->
            viewModel.notificationData.postValue(remoteNotificationData)
            // With a null homeId, only the notification is posted and the current home is left
            // unchanged.
            if (remoteNotificationData.homeId != null) {
                comp.homeRepository().setCurrentHome(remoteNotificationData.homeId)
            }
        }
    }

    private fun initIncidentResponses() {
        // Runs in viewModelScope, so it survives activity recreation and is cancelled when the
        // view model is cleared; the returned value is not used here.
        viewModel.viewModelScope.launch {
            comp.staticDataRepository().getIncidentResponses()
        }
    }

    private fun setRequiredFlags() {
        // Only a VIEW action whose data host is exactly "boostoffer" sets the flag; other actions,
        // hosts or null data change nothing.
        if (intent.action != null) {
            if (intent.action == deepLinkIntentSignature) {
                intent.data?.let {
                    when (it.host) {
                        "boostoffer" -> {
                            PrefsHelper(baseContext).setBoolean(deepLinkIntentPrefsKey, true)
                        }
                    }
                }
            }
        }
    }

    fun openDashboard(data: Bundle? = null) {
        try {
            Intent(
                    this,
                    Class.forName("com.brimelio.homeinsurance.activities.dashboards.DashboardActivity")
            ).apply {
                // Caller extras go in first, then the stored notification under its key, so it
                // replaces any same-key entry from data.
                data?.let {
                    this.putExtras(it)
                }
                viewModel.notificationData.value?.let {
                    this.putExtra("notification.action.notification.data", it)
                }
                // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing dashboard
                // instance in the task.
                this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(this)
            }
            // finish runs only after startActivity returns; if the class lookup throws, the stack
            // trace is printed and this activity stays open.
            finish()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }
}
