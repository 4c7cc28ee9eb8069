/*
 * Binds the Application passed to the constructor, so providers such as AnalyticsModule's and
 * PublisherModule's can take it.
 */
package uk.co.elnero.android.core_injection.modules.application

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ApplicationModule(private val application: Application) {

    @Singleton
    @Provides
    internal fun provideApplicationContext(): Application = application
}
