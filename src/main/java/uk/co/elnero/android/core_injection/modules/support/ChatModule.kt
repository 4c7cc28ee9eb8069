/*
 * Dagger module that gives each request a new SupportChatManger built from the graph's UserManager
 * and HomeRepository; it takes an Application, so the component builder must be given an instance
 * of the module.
 */
package uk.co.elnero.android.core_injection.modules.support

import android.app.Application
import dagger.Module
import dagger.Provides
import uk.co.elnero.android.core_data.user.UserManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository

@Module
class ChatModule(private val application: Application) {

    @Provides
    fun providesSupport(userManager: UserManager, homeRepository: HomeRepository): SupportChatManger =
        SupportChatManger(userManager, homeRepository)
}
