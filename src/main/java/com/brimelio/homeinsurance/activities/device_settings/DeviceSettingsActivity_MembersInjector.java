/*
 * Fills the activity's two injected fields through Dagger's MembersInjector. There is one provider
 * per field; each provider is asked for a value on every injectMembers call, and the result is
 * written straight into the activity's public lateinit field.
 */
package com.brimelio.homeinsurance.activities.device_settings;

import dagger.MembersInjector;
import javax.inject.Provider;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_tenant.TenantManager;

public final class DeviceSettingsActivity_MembersInjector implements MembersInjector<DeviceSettingsActivity> {
  private final Provider<SupportChatManger> supportChatManagerProvider;

  private final Provider<TenantManager> tenantManagerProvider;

  public DeviceSettingsActivity_MembersInjector(Provider<SupportChatManger> supportChatManagerProvider, Provider<TenantManager> tenantManagerProvider) {
    this.supportChatManagerProvider = supportChatManagerProvider;
    this.tenantManagerProvider = tenantManagerProvider;
  }

  /**
   * Returns a new injector on each call; the injector holds no state beyond the two providers.
   */
  public static MembersInjector<DeviceSettingsActivity> create(Provider<SupportChatManger> supportChatManagerProvider, Provider<TenantManager> tenantManagerProvider) {
    return new DeviceSettingsActivity_MembersInjector(supportChatManagerProvider, tenantManagerProvider);
  }

  /**
   * The chat manager is set before the tenant manager, so if the second provider throws, the
   * tenant manager field stays unset.
   */
  @Override
  public void injectMembers(DeviceSettingsActivity instance) {
    injectSupportChatManager(instance, supportChatManagerProvider.get());
    injectTenantManager(instance, tenantManagerProvider.get());
  }

  /**
   * The static setters let a single field be assigned on its own, from a value obtained elsewhere.
   */
  public static void injectSupportChatManager(DeviceSettingsActivity instance, SupportChatManger supportChatManager) {
    instance.supportChatManager = supportChatManager;
  }

  public static void injectTenantManager(DeviceSettingsActivity instance, TenantManager tenantManager) {
    instance.tenantManager = tenantManager;
  }
}
