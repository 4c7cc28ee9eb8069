/*
 * Produces an OkHttpClient from NetworkModule, given a TenantManager that an injected Provider
 * supplies, in the form of a Dagger Factory. get() first resolves the TenantManager, then the
 * static provide method calls the module and throws a NullPointerException if no client comes
 * back. The factory holds no client between calls, so every get() asks the provider and the module
 * again.
 */
package uk.co.elnero.android.core_injection.modules.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import uk.co.elnero.android.core_tenant.TenantManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideUnAuthOkHttpClient$core_injection_neosProductionReleaseFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<TenantManager> tenantManagerProvider;

  public NetworkModule_ProvideUnAuthOkHttpClient$core_injection_neosProductionReleaseFactory(
      NetworkModule module, Provider<TenantManager> tenantManagerProvider) {
    this.module = module;
    this.tenantManagerProvider = tenantManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // The TenantManager is fetched at call time rather than at construction, so the module
    // receives whatever the provider yields at that moment.
    return provideUnAuthOkHttpClient$core_injection_neosProductionRelease(module, tenantManagerProvider.get());
  }

  public static NetworkModule_ProvideUnAuthOkHttpClient$core_injection_neosProductionReleaseFactory create(
      NetworkModule module, Provider<TenantManager> tenantManagerProvider) {
    return new NetworkModule_ProvideUnAuthOkHttpClient$core_injection_neosProductionReleaseFactory(module, tenantManagerProvider);
  }

  public static OkHttpClient provideUnAuthOkHttpClient$core_injection_neosProductionRelease(
      NetworkModule instance, TenantManager tenantManager) {
    return Preconditions.checkNotNull(instance.provideUnAuthOkHttpClient$core_injection_neosProductionRelease(tenantManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
