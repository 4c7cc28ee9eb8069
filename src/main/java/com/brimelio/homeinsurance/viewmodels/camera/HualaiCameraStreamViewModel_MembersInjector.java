/*
 * Dagger members injector that fills a HualaiCameraStreamViewModel's ApiClient, DataManager and
 * TokenRepository fields, each from its own provider. injectMembers asks every provider once per
 * call and assigns through static setters, which the component can also call one by one.
 */
package com.brimelio.homeinsurance.viewmodels.camera;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;

public final class HualaiCameraStreamViewModel_MembersInjector implements MembersInjector<HualaiCameraStreamViewModel> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  /**
   * Holds providers rather than values, so each injection asks for its dependencies anew.
   */
  public HualaiCameraStreamViewModel_MembersInjector(Provider<ApiClient> apiClientProvider, Provider<DataManager> dataManagerProvider, Provider<TokenRepository> tokenRepositoryProvider) {
    this.apiClientProvider = apiClientProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  public static MembersInjector<HualaiCameraStreamViewModel> create(Provider<ApiClient> apiClientProvider, Provider<DataManager> dataManagerProvider, Provider<TokenRepository> tokenRepositoryProvider) {
    return new HualaiCameraStreamViewModel_MembersInjector(apiClientProvider, dataManagerProvider, tokenRepositoryProvider);
  }

  @Override
  public void injectMembers(HualaiCameraStreamViewModel instance) {
    // Fields are set one after another; none depends on another, so the order carries no meaning.
    injectApiClient(instance, apiClientProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectTokenRepository(instance, tokenRepositoryProvider.get());
  }

  /**
   * Each static setter assigns one field directly, with no null check.
   */
  public static void injectApiClient(HualaiCameraStreamViewModel instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectDataManager(HualaiCameraStreamViewModel instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectTokenRepository(HualaiCameraStreamViewModel instance, TokenRepository tokenRepository) {
    instance.tokenRepository = tokenRepository;
  }
}
