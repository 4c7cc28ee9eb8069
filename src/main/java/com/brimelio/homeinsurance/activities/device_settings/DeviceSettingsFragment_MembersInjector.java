/*
 * Writes the fragment's four injected dependencies through Dagger's MembersInjector. Each field
 * has its own provider; injectMembers asks all four for a value in declaration order and assigns
 * the results to the public lateinit fields. The static inject methods each assign a single field
 * from a value supplied by the caller.
 */
package com.brimelio.homeinsurance.activities.device_settings;

import com.brimelio.homeinsurance.data.DataManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;

public final class DeviceSettingsFragment_MembersInjector implements MembersInjector<DeviceSettingsFragment> {
  private final Provider<ThingRepository> thingRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * The constructor only stores the providers. Nothing is fetched until injectMembers runs, so
   * each injection gets whatever the providers return at that moment.
   */
  public DeviceSettingsFragment_MembersInjector(Provider<ThingRepository> thingRepositoryProvider, Provider<HomeRepository> homeRepositoryProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<DataManager> dataManagerProvider) {
    this.thingRepositoryProvider = thingRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Static factory taking the same arguments as the constructor; each call builds a separate
   * injector.
   */
  public static MembersInjector<DeviceSettingsFragment> create(Provider<ThingRepository> thingRepositoryProvider, Provider<HomeRepository> homeRepositoryProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<DataManager> dataManagerProvider) {
    return new DeviceSettingsFragment_MembersInjector(thingRepositoryProvider, homeRepositoryProvider, tokenRepositoryProvider, dataManagerProvider);
  }

  /**
   * The order is thing, home, token, then data manager. If a provider throws, every field after it
   * is left as it was, which on the first injection means uninitialised.
   */
  @Override
  public void injectMembers(DeviceSettingsFragment instance) {
    injectThingRepository(instance, thingRepositoryProvider.get());
    injectHomeRepository(instance, homeRepositoryProvider.get());
    injectTokenRepository(instance, tokenRepositoryProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Each static setter writes one field directly, so one dependency can be supplied without the
   * others.
   */
  public static void injectThingRepository(DeviceSettingsFragment instance, ThingRepository thingRepository) {
    instance.thingRepository = thingRepository;
  }

  public static void injectHomeRepository(DeviceSettingsFragment instance, HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }

  public static void injectTokenRepository(DeviceSettingsFragment instance, TokenRepository tokenRepository) {
    instance.tokenRepository = tokenRepository;
  }

  public static void injectDataManager(DeviceSettingsFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
