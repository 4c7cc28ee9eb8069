/*
 * Declares the Dagger graph for the add-device activity. The navigator, analytics, home repository
 * and backend client come from CoreComponent. The tenant and support-chat managers are built from
 * the listed modules, and the chat manager uses a user manager from UserModule and CacheModule.
 * DaggerAddDeviceContentComponent implements it.
 */
package uk.co.elnero.android.feature_add_device.di

import dagger.Component
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.component.CoreComponent
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.core_injection.modules.cache.CacheModule
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_injection.modules.support.ChatModule
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule
import uk.co.elnero.android.core_injection.modules.user.UserModule
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator
import uk.co.elnero.android.core_tenant.TenantManager
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity

/**
 * What the add-device screens pull through the activity's comp: the shared navigator, the tenant,
 * support chat, analytics, the current home and the backend.
 */
@Component(
    modules = [CacheModule::class, UserModule::class, ChatModule::class, TenantModule::class],
    dependencies = [CoreComponent::class]
)
interface AddDeviceContentComponent {
    /**
     * The implementation's body is empty, so this call sets nothing on the activity.
     */
    fun injectActivity(activity: AddNewDeviceActivity)
    fun navigator(): AddNewDeviceNavigator
    fun tenantManager(): TenantManager
    fun supportChatManager(): SupportChatManger
    fun analyticsManager(): AnalyticsManager
    fun homeRepository(): HomeRepository
    fun contentInterface(): NeosApiClientInterface
}
