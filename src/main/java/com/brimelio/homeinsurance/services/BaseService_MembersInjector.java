/*
 * Sets the single injected DataManager field of a BaseService from its provider.
 * BaseService.onCreate triggers this through the app component after super.onCreate, so subclasses
 * can use the field from then on. The static injectDataManager assigns a given manager directly.
 */
package com.brimelio.homeinsurance.services;

import com.brimelio.homeinsurance.data.DataManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseService_MembersInjector implements MembersInjector<BaseService> {
  private final Provider<DataManager> dataManagerProvider;

  public BaseService_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<BaseService> create(Provider<DataManager> dataManagerProvider) {
    return new BaseService_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(BaseService instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(BaseService instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
