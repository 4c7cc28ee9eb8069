/*
 * Supplies a TokenRepository to the Dagger graph by delegating to
 * RepositoriesModule.provideTokenRepository. create() only stores the module and the two
 * Providers, so nothing is resolved until get() runs. Each get() call pulls a Context and an
 * AccessTokenRepository from the providers and hands them, with the module, to the static
 * provideTokenRepository. That static method can also be called directly, and it turns a null
 * result from the module into a NullPointerException carrying the message below.
 */
package uk.co.elnero.android.core_injection.modules.repositories;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.elnero.android.core_data.repository.AccessTokenRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoriesModule_ProvideTokenRepositoryFactory implements Factory<TokenRepository> {
  private final RepositoriesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public RepositoriesModule_ProvideTokenRepositoryFactory(RepositoriesModule module, Provider<Context> contextProvider, Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public TokenRepository get() {
    // The providers are asked in argument order, Context first; if either one throws, the module
    // method is never reached.
    return provideTokenRepository(module, contextProvider.get(), accessTokenRepositoryProvider.get());
  }

  public static RepositoriesModule_ProvideTokenRepositoryFactory create(RepositoriesModule module, Provider<Context> contextProvider, Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new RepositoriesModule_ProvideTokenRepositoryFactory(module, contextProvider, accessTokenRepositoryProvider);
  }

  public static TokenRepository provideTokenRepository(RepositoriesModule instance, Context context, AccessTokenRepository accessTokenRepository) {
    return Preconditions.checkNotNull(instance.provideTokenRepository(context, accessTokenRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
