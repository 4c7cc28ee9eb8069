/*
 * Dagger module giving one TenantManager per component, built from the Application context and
 * shared by every injection site.
 */
package uk.co.elnero.android.core_injection.modules.tenant

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import uk.co.elnero.android.core_tenant.TenantManager

@Module
class TenantModule {
    @Singleton
    @Provides
    internal fun providesTenantManager(context: Application): TenantManager {
        return TenantManager(context)
    }
}
