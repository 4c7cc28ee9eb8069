/*
 * Supplies NeosApiClientInterface to the graph. get() takes a Retrofit from its provider and calls
 * NetworkModule.provideNeosApiClient, which turns the interface into a working client through
 * Retrofit.create. This factory keeps no instance; the @Singleton scope on the module method is
 * what makes callers share one client.
 */
package uk.co.elnero.android.core_injection.modules.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideNeosApiClientFactory implements Factory<NeosApiClientInterface> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideNeosApiClientFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NeosApiClientInterface get() {
    return provideNeosApiClient(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideNeosApiClientFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideNeosApiClientFactory(module, retrofitProvider);
  }

  // A null from the module throws NullPointerException with the message below.
  public static NeosApiClientInterface provideNeosApiClient(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideNeosApiClient(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
