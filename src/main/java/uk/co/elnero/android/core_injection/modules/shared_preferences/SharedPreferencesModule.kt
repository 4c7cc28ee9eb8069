/*
 * Dagger module binding SharedPreferencesInterface to SharedPreferencesManager over the
 * Application; having no scope, each injection builds a new manager.
 */
package uk.co.elnero.android.core_injection.modules.shared_preferences

import android.app.Application
import dagger.Module
import dagger.Provides

@Module
class SharedPreferencesModule {

    @Provides
    fun provideSharedPreferencesManager(application: Application): SharedPreferencesInterface =
        SharedPreferencesManager(application)
}
