/*
 * Dagger component for the onboarding feature, scoped with ContentScope. It depends on
 * CoreComponent and installs NavigationOnboardingModule. It exposes repositories, managers, the
 * API client interface, the navigator and the Application to onboarding code, and injects
 * OnboardingActivity. The activity builds it from the core component, then stores it on itself and
 * on the shared view model.
 */
package uk.co.elnero.android.feature_onboarding.di

import android.app.Application
import dagger.Component
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.component.CoreComponent
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingManager
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.StaticDataRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator
import uk.co.elnero.android.core_tenant.TenantManager
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity

/**
 * Each provision method must be satisfied by a matching provision method on CoreComponent or by a
 * binding in NavigationOnboardingModule; otherwise Dagger fails at build time. Bindings in
 * ContentScope get one instance per component instance.
 */
@ContentScope
@Component(
        dependencies = [CoreComponent::class],
        modules = [NavigationOnboardingModule::class]
)
interface OnboardingContentComponent {

    fun tokenRepository(): TokenRepository

    fun userRepository(): UserRepository

    fun thingRepository(): ThingRepository

    fun contentRepository(): ContentRepository

    fun staticDataRepository(): StaticDataRepository

    fun homeRepository(): HomeRepository

    fun servicesStateManager(): ServicesStateManager

    fun analyticsManager(): AnalyticsManager

    fun inAppRatingManager(): InAppRatingManager

    fun autoArmingManager(): AutoArmingManager

    fun tenantManager() : TenantManager

    fun contentInterface(): NeosApiClientInterface

    /**
     * OnboardingActivity binds the returned navigator to its NavController once the graph is set.
     */
    fun navigator() : AddNewDeviceNavigator

    fun application(): Application

    fun injectActivity(activity: OnboardingActivity)
}
