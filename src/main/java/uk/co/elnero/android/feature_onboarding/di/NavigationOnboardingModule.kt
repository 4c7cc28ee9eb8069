package uk.co.elnero.android.feature_onboarding.di

import android.app.Application
import dagger.Module
import dagger.Provides
import uk.co.elnero.android.core_tenant.TenantManager

/**
 * What onboarding needs beyond CoreComponent: the tenant's settings.
 */
@Module
class NavigationOnboardingModule {

    @Provides
    fun providesTenantManager(application: Application): TenantManager = TenantManager(application)
}
