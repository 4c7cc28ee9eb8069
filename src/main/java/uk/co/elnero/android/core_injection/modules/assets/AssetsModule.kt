/*
 * Binds AssetsManager, built from the Application; the binding is unscoped, so each injection
 * creates a new one.
 */
package uk.co.elnero.android.core_injection.modules.assets

import android.app.Application
import dagger.Module
import dagger.Provides
import uk.co.elnero.android.core_data.asset.AssetsManager

@Module
class AssetsModule {

    @Provides
    internal fun provideAssetsManager(application: Application): AssetsManager = AssetsManager(application)
}
