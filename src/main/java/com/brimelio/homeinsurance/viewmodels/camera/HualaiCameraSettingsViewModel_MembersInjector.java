/*
 * Dagger members injector that sets a HualaiCameraSettingsViewModel's apiClient from a provider.
 */
package com.brimelio.homeinsurance.viewmodels.camera;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HualaiCameraSettingsViewModel_MembersInjector implements MembersInjector<HualaiCameraSettingsViewModel> {
  private final Provider<ApiClient> apiClientProvider;

  public HualaiCameraSettingsViewModel_MembersInjector(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<HualaiCameraSettingsViewModel> create(Provider<ApiClient> apiClientProvider) {
    return new HualaiCameraSettingsViewModel_MembersInjector(apiClientProvider);
  }

  @Override
  public void injectMembers(HualaiCameraSettingsViewModel instance) {
    // Asks the provider on each injection; whether that gives a new or shared client depends on
    // the binding's scope.
    injectApiClient(instance, apiClientProvider.get());
  }

  /**
   * Static so the component can set the field without an injector instance.
   */
  public static void injectApiClient(HualaiCameraSettingsViewModel instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }
}
