/*
 * Dagger component for the subscription feature, scoped by SubscriptionContentScope, that combines
 * ChatModule with the bindings of CoreComponent, injects SubscriptionActivity and exposes a
 * SupportChatManger used to open support chat.
 */
package uk.co.elnero.android.feature_subscription.di

import dagger.Component
import uk.co.elnero.android.core_injection.component.CoreComponent
import uk.co.elnero.android.core_injection.modules.support.ChatModule
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger
import uk.co.elnero.android.feature_subscription.ui.SubscriptionActivity

@SubscriptionContentScope
@Component(
    modules = [ChatModule::class],
    dependencies = [CoreComponent::class]
)
interface SubscriptionContentComponent {
    fun injectActivity(activity: SubscriptionActivity)
    fun supportChatManager(): SupportChatManger
}
