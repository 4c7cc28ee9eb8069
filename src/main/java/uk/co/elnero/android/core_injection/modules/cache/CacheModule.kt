/*
 * Binds RealmLocalDB unscoped, so each injection creates a new RealmLocalDB object.
 */
package uk.co.elnero.android.core_injection.modules.cache

import dagger.Module
import dagger.Provides
import uk.co.elnero.android.core_data.db.RealmLocalDB

@Module
class CacheModule {

    @Provides
    fun providesRealmLocalDB(): RealmLocalDB = RealmLocalDB()
}
