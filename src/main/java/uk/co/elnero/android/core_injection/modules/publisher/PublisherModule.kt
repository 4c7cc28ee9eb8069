/*
 * Binds PublisherManager from the Application; @Singleton makes the repositories that take it
 * share one instance per component.
 */
package uk.co.elnero.android.core_injection.modules.publisher

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PublisherModule {

    @Singleton
    @Provides
    fun providesPublisherManager(application: Application): PublisherManager = PublisherManager(application)
}
