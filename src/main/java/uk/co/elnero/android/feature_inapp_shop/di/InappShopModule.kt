package uk.co.elnero.android.feature_inapp_shop.di

import android.app.Application
import dagger.Module
import dagger.Provides
import uk.co.elnero.android.core_tenant.TenantManager

/**
 * What the shop needs beyond CoreComponent: the tenant's settings.
 */
@Module
class InappShopModule {

    @Provides
    fun providesTenantManager(application: Application): TenantManager = TenantManager(application)
}
