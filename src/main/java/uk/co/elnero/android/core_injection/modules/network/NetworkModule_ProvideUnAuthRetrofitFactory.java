/*
 * Supplies a Retrofit from NetworkModule.provideUnAuthRetrofit. get() resolves an OkHttpClient and
 * passes it to the module, which builds the Retrofit with the shared baseUrl and Gson settings.
 * Each get() builds a new one; the @Singleton scope on the module method is what makes it shared.
 */
package uk.co.elnero.android.core_injection.modules.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideUnAuthRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideUnAuthRetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideUnAuthRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideUnAuthRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideUnAuthRetrofitFactory(module, okHttpClientProvider);
  }

  // This static form needs no factory instance; a null result throws NullPointerException with the
  // message below.
  public static Retrofit provideUnAuthRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideUnAuthRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
