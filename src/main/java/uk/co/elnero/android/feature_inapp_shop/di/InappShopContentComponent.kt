/*
 * Declares the four services the shop's code takes from its component. Dagger builds the
 * implementation from these signatures: shopRepository, analyticsManager and contentInterface come
 * from CoreComponent, and tenantManager comes from InappShopModule.
 */
package uk.co.elnero.android.feature_inapp_shop.di

import dagger.Component
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.component.CoreComponent
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.shop.ShopRepositoryInterface
import uk.co.elnero.android.core_tenant.TenantManager

/**
 * What the shop's screens and view models reach through comp.
 */
@Component(
        dependencies = [CoreComponent::class],
        modules = [InappShopModule::class]
)
interface InappShopContentComponent {

    fun shopRepository(): ShopRepositoryInterface

    fun tenantManager(): TenantManager

    fun analyticsManager(): AnalyticsManager

    fun contentInterface(): NeosApiClientInterface
}
