/*
 * Exposes the Context that NetworkModule returns, as a Dagger Factory with no other inputs. get()
 * delegates to the static provide method, which calls the module with no arguments and raises a
 * NullPointerException on a null result. The module is the only field, and each get() calls it
 * again.
 */
package uk.co.elnero.android.core_injection.modules.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideContext$core_injection_neosProductionReleaseFactory implements Factory<Context> {
  private final NetworkModule module;

  public NetworkModule_ProvideContext$core_injection_neosProductionReleaseFactory(
      NetworkModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$core_injection_neosProductionRelease(module);
  }

  public static NetworkModule_ProvideContext$core_injection_neosProductionReleaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideContext$core_injection_neosProductionReleaseFactory(module);
  }

  // Applies the same null check as get(), for callers that hold only the module.
  public static Context provideContext$core_injection_neosProductionRelease(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideContext$core_injection_neosProductionRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
