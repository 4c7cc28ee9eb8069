/*
 * Supplies AccessTokenRepository to the graph. get() takes a Retrofit from its provider and calls
 * NetworkModule.provideUnAuthRepository, which builds the interface with Retrofit.create. The
 * factory caches nothing; sharing one instance relies on the @Singleton scope on the module
 * method.
 */
package uk.co.elnero.android.core_injection.modules.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import uk.co.elnero.android.core_data.repository.AccessTokenRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideUnAuthRepositoryFactory implements Factory<AccessTokenRepository> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUnAuthRepositoryFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccessTokenRepository get() {
    // The Retrofit is resolved at this call, not when the factory is built.
    return provideUnAuthRepository(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideUnAuthRepositoryFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUnAuthRepositoryFactory(module, retrofitProvider);
  }

  // A null result throws NullPointerException with the message below.
  public static AccessTokenRepository provideUnAuthRepository(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideUnAuthRepository(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
