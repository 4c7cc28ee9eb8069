/*
 * Creates an InAppRatingManager by calling InAppRatingModule with a Context and a PrefsHelper,
 * both obtained from injected Providers; the class is a Dagger Factory. get() resolves the two
 * providers in argument order, Context first and PrefsHelper second. The static provide method
 * then calls the module and converts a null result into a NullPointerException. Nothing is kept
 * between calls.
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
public final class InAppRatingModule_ProvideInAppRatingManager$core_injection_neosProductionReleaseFactory implements Factory<InAppRatingManager> {
  private final InAppRatingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  public InAppRatingModule_ProvideInAppRatingManager$core_injection_neosProductionReleaseFactory(
      InAppRatingModule module, Provider<Context> contextProvider,
      Provider<PrefsHelper> prefsHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  @Override
  public InAppRatingManager get() {
    // Java evaluates arguments left to right, so contextProvider.get() runs before
    // prefsHelperProvider.get(). If either provider throws, the call stops before the module is
    // reached.
    return provideInAppRatingManager$core_injection_neosProductionRelease(module, contextProvider.get(), prefsHelperProvider.get());
  }

  public static InAppRatingModule_ProvideInAppRatingManager$core_injection_neosProductionReleaseFactory create(
      InAppRatingModule module, Provider<Context> contextProvider,
      Provider<PrefsHelper> prefsHelperProvider) {
    return new InAppRatingModule_ProvideInAppRatingManager$core_injection_neosProductionReleaseFactory(module, contextProvider, prefsHelperProvider);
  }

  public static InAppRatingManager provideInAppRatingManager$core_injection_neosProductionRelease(
      InAppRatingModule instance, Context context, PrefsHelper prefsHelper) {
    return Preconditions.checkNotNull(instance.provideInAppRatingManager$core_injection_neosProductionRelease(context, prefsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
