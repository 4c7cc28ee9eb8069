/*
 * Supplies a PrefsHelper built by InAppRatingModule from a Context taken from an injected
 * Provider, as a Dagger Factory. get() resolves the Context and passes it to the static provide
 * method, which calls the module and throws a NullPointerException when it returns null. The
 * module and provider are final and set once, by the constructor or by create(). No PrefsHelper is
 * cached here, so reuse depends on how callers scope this factory.
 */
package uk.co.elnero.android.core_injection.modules.inapprating;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppRatingModule_ProvidePrefsHelper$core_injection_neosProductionReleaseFactory implements Factory<PrefsHelper> {
  private final InAppRatingModule module;

  private final Provider<Context> contextProvider;

  public InAppRatingModule_ProvidePrefsHelper$core_injection_neosProductionReleaseFactory(
      InAppRatingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefsHelper get() {
    return providePrefsHelper$core_injection_neosProductionRelease(module, contextProvider.get());
  }

  public static InAppRatingModule_ProvidePrefsHelper$core_injection_neosProductionReleaseFactory create(
      InAppRatingModule module, Provider<Context> contextProvider) {
    return new InAppRatingModule_ProvidePrefsHelper$core_injection_neosProductionReleaseFactory(module, contextProvider);
  }

  // Takes the Context directly and bypasses the provider.
  public static PrefsHelper providePrefsHelper$core_injection_neosProductionRelease(
      InAppRatingModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePrefsHelper$core_injection_neosProductionRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
