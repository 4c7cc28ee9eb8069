/*
 * Supplies the OkHttpClient to Dagger by resolving an Android Context and the TokenRepository from
 * their providers and passing both to ApiModule.provideOkHttpClient, which does the building. The
 * static provideOkHttpClient takes the two values directly and throws with the message shown if
 * the module returns null.
 */
package com.brimelio.homeinsurance.modules;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  public ApiModule_ProvideOkHttpClientFactory(ApiModule module, Provider<Context> contextProvider, Provider<TokenRepository> tokenRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here: every get() resolves both providers and builds a new client, unless
    // the component wraps this factory in a scoped provider.
    return provideOkHttpClient(module, contextProvider.get(), tokenRepositoryProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientFactory create(ApiModule module, Provider<Context> contextProvider, Provider<TokenRepository> tokenRepositoryProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, contextProvider, tokenRepositoryProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApiModule instance, Context context, TokenRepository tokenRepository) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(context, tokenRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
