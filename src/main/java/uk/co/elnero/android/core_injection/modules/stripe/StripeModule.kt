/*
 * Dagger module giving one Stripe client per component, built with the publishable key held by
 * PaymentConfiguration, which must already be initialised.
 */
package uk.co.elnero.android.core_injection.modules.stripe

import android.app.Application
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class StripeModule {
    @Singleton
    @Provides
    internal fun provideStripe(context: Application): Stripe =
        Stripe(
            context,
            PaymentConfiguration.getInstance(context).publishableKey
        )
}
