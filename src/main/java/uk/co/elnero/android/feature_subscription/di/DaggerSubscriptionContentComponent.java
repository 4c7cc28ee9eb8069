/*
 * Assembles subscription-feature dependencies with Dagger from a chat module, user and cache
 * modules and a parent core component. The builder collects these modules, then build() checks
 * that the required ones are present and creates default instances of the rest.
 * supportChatManager() builds its chat manager on each call from three inputs: the chat module, a
 * user manager made from the user and cache modules, and the home repository of the core
 * component.
 */
package uk.co.elnero.android.feature_subscription.di;

import dagger.internal.Preconditions;

import uk.co.elnero.android.core_data.user.UserManager;
import uk.co.elnero.android.core_injection.component.CoreComponent;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule_ProvidesRealmLocalDBFactory;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.support.ChatModule;
import uk.co.elnero.android.core_injection.modules.support.ChatModule_ProvidesSupportFactory;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule;
import uk.co.elnero.android.core_injection.modules.user.UserModule;
import uk.co.elnero.android.core_injection.modules.user.UserModule_ProvideUserManager$core_injection_neosProductionReleaseFactory;
import uk.co.elnero.android.feature_subscription.ui.SubscriptionActivity;

public final class DaggerSubscriptionContentComponent implements SubscriptionContentComponent {
  /**
   * Parent component whose homeRepository() feeds supportChatManager().
   */
  private final CoreComponent coreComponent;

  private final CacheModule cacheModule;

  private final UserModule userModule;

  private final ChatModule chatModule;

  private DaggerSubscriptionContentComponent(
      ChatModule chatModuleParam,
      UserModule userModuleParam,
      CacheModule cacheModuleParam,
      TenantModule tenantModuleParam,
      CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    this.cacheModule = cacheModuleParam;
    this.userModule = userModuleParam;
    this.chatModule = chatModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Nothing is cached here: each call asks the cache module for the local database and passes it
   * with the user module to the user-manager provider.
   */
  private UserManager userManager() {
    return UserModule_ProvideUserManager$core_injection_neosProductionReleaseFactory.provideUserManager$core_injection_neosProductionRelease(userModule, CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule));
  }

  @Override
  public SupportChatManger supportChatManager() {
    // If the core component returns a null home repository, checkNotNull throws a
    // NullPointerException carrying this message rather than passing null on.
    return ChatModule_ProvidesSupportFactory.providesSupport(chatModule, userManager(), Preconditions.checkNotNull(coreComponent.homeRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectActivity(SubscriptionActivity target) {
  }

  /**
   * Only the chat module and core component have setters, so the user, cache and tenant fields are
   * always null until build() fills them with new defaults.
   */
  public static final class Builder {
    private ChatModule chatModule;

    private UserModule userModule;

    private CacheModule cacheModule;

    private TenantModule tenantModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder chatModule(ChatModule chatModule) {
      // A null argument fails at once with a NullPointerException instead of surfacing later in
      // build().
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }


    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public SubscriptionContentComponent build() {
      // Throws an IllegalStateException naming ChatModule if chatModule(...) was never called.
      Preconditions.checkBuilderRequirement(chatModule, ChatModule.class);
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (tenantModule == null) {
        this.tenantModule = new TenantModule();
      }
      // This is checked after the defaults are filled, so a missing core component fails only
      // after those modules are created.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerSubscriptionContentComponent(chatModule, userModule, cacheModule, tenantModule, coreComponent);
    }
  }
}
