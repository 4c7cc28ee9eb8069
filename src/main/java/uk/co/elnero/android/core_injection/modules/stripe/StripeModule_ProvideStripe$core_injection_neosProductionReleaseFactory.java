/*
 * Supplies the Stripe object that StripeModule makes from the Application, which arrives through
 * an injected Provider, as a Dagger Factory. get() resolves the Application and passes it to the
 * static provide method, which calls the module and raises a NullPointerException on a null
 * result. Both fields are fixed at construction, and no Stripe instance is kept here.
 */
package uk.co.elnero.android.core_injection.modules.stripe;

import android.app.Application;

import com.stripe.android.Stripe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StripeModule_ProvideStripe$core_injection_neosProductionReleaseFactory implements Factory<Stripe> {
  private final StripeModule module;

  private final Provider<Application> applicationProvider;

  public StripeModule_ProvideStripe$core_injection_neosProductionReleaseFactory(
      StripeModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Stripe get() {
    return provideStripe$core_injection_neosProductionRelease(module, applicationProvider.get());
  }

  public static StripeModule_ProvideStripe$core_injection_neosProductionReleaseFactory create(
      StripeModule module, Provider<Application> applicationProvider) {
    return new StripeModule_ProvideStripe$core_injection_neosProductionReleaseFactory(module, applicationProvider);
  }

  // Callable directly with an Application, skipping the provider.
  public static Stripe provideStripe$core_injection_neosProductionRelease(StripeModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideStripe$core_injection_neosProductionRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
