/*
 * Binds InAppRatingManager and the PrefsHelper it keeps its counters in, both built from the
 * graph's Context.
 */
package uk.co.elnero.android.core_injection.modules.inapprating

import android.content.Context
import dagger.Module
import dagger.Provides
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper

@Module
class InAppRatingModule {

    /**
     * Unscoped: each InAppRatingManager gets a freshly built PrefsHelper.
     */
    @Provides
    internal fun providePrefsHelper(context: Context): PrefsHelper = PrefsHelper(context)

    @Provides
    internal fun provideInAppRatingManager(context: Context, prefsHelper: PrefsHelper): InAppRatingManager =
        InAppRatingManager(context, prefsHelper)
}
