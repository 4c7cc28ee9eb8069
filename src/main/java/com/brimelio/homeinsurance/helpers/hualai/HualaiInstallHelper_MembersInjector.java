/*
 * Dagger members injector for HualaiInstallHelper: injectMembers asks each provider for a value
 * and writes it into the helper's package-private fields, ApiClient first, then DataManager. Each
 * field can also be set on its own through its static method.
 */
package com.brimelio.homeinsurance.helpers.hualai;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HualaiInstallHelper_MembersInjector implements MembersInjector<HualaiInstallHelper> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<DataManager> dataManagerProvider;

  public HualaiInstallHelper_MembersInjector(Provider<ApiClient> apiClientProvider, Provider<DataManager> dataManagerProvider) {
    this.apiClientProvider = apiClientProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<HualaiInstallHelper> create(Provider<ApiClient> apiClientProvider, Provider<DataManager> dataManagerProvider) {
    return new HualaiInstallHelper_MembersInjector(apiClientProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(HualaiInstallHelper instance) {
    // get() runs on every injection, so whether helpers share one ApiClient depends on the
    // provider's scope.
    injectApiClient(instance, apiClientProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectApiClient(HualaiInstallHelper instance, ApiClient apiClient) {
    // A direct field write, so the helper's fields cannot be private.
    instance.apiClient = apiClient;
  }

  public static void injectDataManager(HualaiInstallHelper instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
