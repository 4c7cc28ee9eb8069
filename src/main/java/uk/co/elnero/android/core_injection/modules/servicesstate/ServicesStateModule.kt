/*
 * Dagger module that gives the graph one shared ServicesStateManager per @Singleton component,
 * built from the Application.
 */
package uk.co.elnero.android.core_injection.modules.servicesstate

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ServicesStateModule {

    @Singleton
    @Provides
    fun providesServicesStateManager(application: Application): ServicesStateManager = ServicesStateManager(application)
}
