/*
 * Binds AnalyticsManager, built from the Application, the backend API client and the local Realm
 * cache.
 */
package uk.co.elnero.android.core_injection.modules.analytics

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import uk.co.elnero.android.core_data.db.RealmLocalDB
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface

@Module
class AnalyticsModule {

    @Singleton
    @Provides
    fun providesAnalyticsManager(application: Application, apiClient: NeosApiClientInterface, db: RealmLocalDB): AnalyticsManager =
        AnalyticsManager(application, apiClient, db)
}
