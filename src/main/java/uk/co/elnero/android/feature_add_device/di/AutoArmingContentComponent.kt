/*
 * Declares the Dagger graph for the auto-arming home activity, although it lives in the add-device
 * package. Beyond CoreComponent's application, navigator, home repository and services state, it
 * builds the tenant and chat managers from modules and the geofence data and repository from
 * GeofenceModule. Like ChatModule, GeofenceModule has no default in the builder.
 * DaggerAutoArmingContentComponent implements it.
 */
package uk.co.elnero.android.feature_add_device.di

import android.app.Application
import dagger.Component
import uk.co.elnero.android.core_injection.component.CoreComponent
import uk.co.elnero.android.core_injection.modules.cache.CacheModule
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager
import uk.co.elnero.android.core_injection.modules.support.ChatModule
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule
import uk.co.elnero.android.core_injection.modules.user.UserModule
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator
import uk.co.elnero.android.core_tenant.TenantManager
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeActivity
import uk.co.elnero.android.feature_geofence.GeoFenceData
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule
import uk.co.elnero.android.feature_geofence.repository.GeoFenceRepository

/**
 * The auto-arming screens' dependencies: CoreComponent's, plus chat, tenant and geofences.
 */
@Component(
    dependencies = [CoreComponent::class],
    modules = [CacheModule::class, UserModule::class, ChatModule::class, TenantModule::class, GeofenceModule::class]
)
interface AutoArmingContentComponent {
    /**
     * The implementation also passes this to the tenant manager's provide method.
     */
    fun application(): Application
    fun navigator(): AddNewDeviceNavigator
    fun tenantManager(): TenantManager
    fun supportChatManager(): SupportChatManger
    fun homeRepository(): HomeRepository
    fun servicesStateManager(): ServicesStateManager
    fun geoFenceData(): GeoFenceData
    /**
     * The implementation builds this from CoreComponent's backend client and a GeoFenceData
     * obtained through geoFenceData().
     */
    fun geoFenceRepository(): GeoFenceRepository
    /**
     * The implementation's body is empty, so this call sets nothing on the activity.
     */
    fun injectActivity(activity: AutoArmingHomeActivity)
}
