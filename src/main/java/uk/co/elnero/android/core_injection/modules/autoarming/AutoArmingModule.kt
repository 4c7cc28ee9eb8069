/*
 * Binds AutoArmingManager from the graph's Context; unscoped, so each injection creates a new
 * manager.
 */
package uk.co.elnero.android.core_injection.modules.autoarming

import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class AutoArmingModule {

    @Provides
    internal fun provideAutoArmingManager(context: Context): AutoArmingManager = AutoArmingManager(context)
}
