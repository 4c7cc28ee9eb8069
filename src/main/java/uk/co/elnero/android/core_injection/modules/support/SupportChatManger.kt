package uk.co.elnero.android.core_injection.modules.support

import io.intercom.android.sdk.Intercom
import uk.co.elnero.android.core_data.user.UserManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository

/**
 * The support chat: opens it, tells it who the user is, and lets support's messages show while a
 * screen is in the foreground.
 */
class SupportChatManger(private val userManager: UserManager, private val homeRepository: HomeRepository) {

    fun showChat() {
        Intercom.client().displayMessenger()
    }

    fun provideVisitorData() {
        val user = userManager.getCurrentUser() ?: return
        val attributes = HashMap<String, String>()
        user.id?.let { attributes["user_id"] = it }
        user.email?.let { attributes["email"] = it }
        attributes["name"] = listOfNotNull(user.firstName, user.lastName).joinToString(" ")
        homeRepository.getCurrentHome()?.id?.let { attributes["home_id"] = it }
        Intercom.client().updateUser(attributes)
    }

    fun startMessageReceiver() {
        Intercom.client().setInAppMessagesVisible(true)
    }

    fun stopMessageReceiver() {
        Intercom.client().setInAppMessagesVisible(false)
    }
}
