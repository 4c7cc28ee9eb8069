/*
 * Supplies the OkHttpClient that carries AuthInterceptor to the graph. get() resolves the Context,
 * TokenRepository and TenantManager from their providers and hands them to
 * NetworkModule.provideOkHttpClient, so a TokenRepository is built at that moment. The factory
 * keeps no client, and sharing one relies on the @Singleton scope on the module method.
 */
package uk.co.elnero.android.core_injection.modules.network;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_tenant.TenantManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  // Lookup is deferred to get(), so creating the factory doesn't build a TokenRepository.
  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<TenantManager> tenantManagerProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<TenantManager> tenantManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.tenantManagerProvider = tenantManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, contextProvider.get(), tokenRepositoryProvider.get(), tenantManagerProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module, Provider<Context> contextProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<TenantManager> tenantManagerProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, contextProvider, tokenRepositoryProvider, tenantManagerProvider);
  }

  // This static form lets the graph call the module without a factory instance; a null result
  // throws NullPointerException with the message below.
  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Context context, TokenRepository tokenRepository, TenantManager tenantManager) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(context, tokenRepository, tenantManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
