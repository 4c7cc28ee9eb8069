/*
 * Supplies the PusherReceiver to Dagger. get() resolves the DataManager, TokenRepository,
 * ApiClient, ServicesStateManager and PublisherManager from their providers and passes them, in
 * that order, to PusherModule.providesPusher. The static create wires the factory from the module
 * and the five providers. The static providesPusher lets a caller holding all five values build
 * the receiver directly.
 */
package com.brimelio.homeinsurance.modules;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.receivers.PusherReceiver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PusherModule_ProvidesPusherFactory implements Factory<PusherReceiver> {
  private final PusherModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<ApiClient> apiClientProvider;

  // The receiver uses the ServicesStateManager only in its constructor, to subscribe to
  // connectivity changes, and keeps no reference to it.
  private final Provider<ServicesStateManager> servicesStateManagerProvider;

  private final Provider<PublisherManager> publisherManagerProvider;

  public PusherModule_ProvidesPusherFactory(PusherModule module, Provider<DataManager> dataManagerProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<ServicesStateManager> servicesStateManagerProvider, Provider<PublisherManager> publisherManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.apiClientProvider = apiClientProvider;
    this.servicesStateManagerProvider = servicesStateManagerProvider;
    this.publisherManagerProvider = publisherManagerProvider;
  }

  @Override
  public PusherReceiver get() {
    // Providers are resolved left to right before the module runs, so if an earlier provider
    // throws, the later ones are never asked. Each call builds a new receiver, and each new
    // receiver adds its own connectivity subscription, unless the component scopes this factory.
    return providesPusher(module, dataManagerProvider.get(), tokenRepositoryProvider.get(), apiClientProvider.get(), servicesStateManagerProvider.get(), publisherManagerProvider.get());
  }

  public static PusherModule_ProvidesPusherFactory create(PusherModule module, Provider<DataManager> dataManagerProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<ServicesStateManager> servicesStateManagerProvider, Provider<PublisherManager> publisherManagerProvider) {
    return new PusherModule_ProvidesPusherFactory(module, dataManagerProvider, tokenRepositoryProvider, apiClientProvider, servicesStateManagerProvider, publisherManagerProvider);
  }

  public static PusherReceiver providesPusher(PusherModule instance, DataManager dataManager, TokenRepository tokenRepository, ApiClient apiClient, ServicesStateManager servicesStateManager, PublisherManager publisherManager) {
    // A null receiver from the module is rejected with the message shown.
    return Preconditions.checkNotNull(instance.providesPusher(dataManager, tokenRepository, apiClient, servicesStateManager, publisherManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
