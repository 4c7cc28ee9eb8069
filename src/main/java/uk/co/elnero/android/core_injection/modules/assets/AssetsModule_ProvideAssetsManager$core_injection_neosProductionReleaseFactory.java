/*
 * Builds an AssetsManager by passing the Application from an injected Provider into AssetsModule,
 * wrapped as a Dagger Factory. Each get() first asks the provider for the Application, then hands
 * it to the static provide method. That method calls the module and turns a null result into a
 * NullPointerException. The module and provider are fixed at construction, and nothing is cached
 * here.
 */
package uk.co.elnero.android.core_injection.modules.assets;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_data.asset.AssetsManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssetsModule_ProvideAssetsManager$core_injection_neosProductionReleaseFactory implements Factory<AssetsManager> {
  private final AssetsModule module;

  private final Provider<Application> applicationProvider;

  public AssetsModule_ProvideAssetsManager$core_injection_neosProductionReleaseFactory(
      AssetsModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AssetsManager get() {
    // The provider is queried on every call, so its own scoping decides whether the same
    // Application is reused.
    return provideAssetsManager$core_injection_neosProductionRelease(module, applicationProvider.get());
  }

  public static AssetsModule_ProvideAssetsManager$core_injection_neosProductionReleaseFactory create(
      AssetsModule module, Provider<Application> applicationProvider) {
    return new AssetsModule_ProvideAssetsManager$core_injection_neosProductionReleaseFactory(module, applicationProvider);
  }

  public static AssetsManager provideAssetsManager$core_injection_neosProductionRelease(
      AssetsModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideAssetsManager$core_injection_neosProductionRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
