/*
 * Fills the injected fields of a BaseReceiver. injectMembers resolves the ApiClient, DataManager
 * and AnalyticsManager from their providers and writes each one into the receiver's protected
 * field through the static setters. BaseReceiver.onReceive triggers this on every broadcast
 * through the app component, so a subclass sees the fields set only after calling super.onReceive.
 */
package com.brimelio.homeinsurance.receivers;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;

public final class BaseReceiver_MembersInjector implements MembersInjector<BaseReceiver> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BaseReceiver_MembersInjector(Provider<ApiClient> apiClientProvider, Provider<DataManager> dataManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.apiClientProvider = apiClientProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<BaseReceiver> create(Provider<ApiClient> apiClientProvider, Provider<DataManager> dataManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BaseReceiver_MembersInjector(apiClientProvider, dataManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(BaseReceiver instance) {
    // The fields are set one by one in this order; if a later provider throws, the earlier fields
    // are already assigned and the rest keep their old values.
    injectApiClient(instance, apiClientProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Direct field writes work because the fields are protected and this class shares their package.
   */
  public static void injectApiClient(BaseReceiver instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectDataManager(BaseReceiver instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectAnalyticsManager(BaseReceiver instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
