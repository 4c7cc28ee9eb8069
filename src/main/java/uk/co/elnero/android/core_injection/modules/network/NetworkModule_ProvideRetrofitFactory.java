/*
 * Supplies a Retrofit to the graph. get() resolves an OkHttpClient and a TenantManager and calls
 * NetworkModule.provideRetrofit, which builds the Retrofit through the module's shared retrofit()
 * helper. Each call builds a new Retrofit; a single shared instance depends on the @Singleton
 * scope on the module method.
 */
package uk.co.elnero.android.core_injection.modules.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import uk.co.elnero.android.core_tenant.TenantManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  // Resolved on every get() and passed through to the module method.
  private final Provider<TenantManager> tenantManagerProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<TenantManager> tenantManagerProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.tenantManagerProvider = tenantManagerProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, okHttpClientProvider.get(), tenantManagerProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<TenantManager> tenantManagerProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, tenantManagerProvider);
  }

  // A null result throws NullPointerException with the message below instead of being injected.
  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient, TenantManager tenantManager) {
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient, tenantManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
