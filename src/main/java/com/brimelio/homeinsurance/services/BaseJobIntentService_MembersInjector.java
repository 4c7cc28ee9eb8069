/*
 * Fills the injected fields of a BaseJobIntentService with the ApiClient, DataManager and
 * AnalyticsManager, each taken from its provider when injectMembers runs.
 * BaseJobIntentService.onCreate asks the app component to inject after super.onCreate, so the
 * fields are unset before that and ready for the service's work afterwards.
 */
package com.brimelio.homeinsurance.services;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;

public final class BaseJobIntentService_MembersInjector implements MembersInjector<BaseJobIntentService> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BaseJobIntentService_MembersInjector(Provider<ApiClient> apiClientProvider, Provider<DataManager> dataManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.apiClientProvider = apiClientProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<BaseJobIntentService> create(Provider<ApiClient> apiClientProvider, Provider<DataManager> dataManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BaseJobIntentService_MembersInjector(apiClientProvider, dataManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(BaseJobIntentService instance) {
    // Assignment follows this order; if a provider throws, the fields after it stay unassigned
    // while the earlier ones are already written.
    injectApiClient(instance, apiClientProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Each static setter writes one protected field straight into the instance, which works because
   * this class is in the service's package; the component can use them to inject fields singly.
   */
  public static void injectApiClient(BaseJobIntentService instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectDataManager(BaseJobIntentService instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectAnalyticsManager(BaseJobIntentService instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
