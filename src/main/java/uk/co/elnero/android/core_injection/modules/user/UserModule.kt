/*
 * Dagger module giving one UserManager per component, built on the injected RealmLocalDB and
 * shared by every injection site.
 */
package uk.co.elnero.android.core_injection.modules.user

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import uk.co.elnero.android.core_data.db.RealmLocalDB
import uk.co.elnero.android.core_data.user.UserManager

@Module
class UserModule {

    @Provides
    @Singleton
    internal fun provideUserManager(db: RealmLocalDB): UserManager {
        return UserManager(db)
    }
}
