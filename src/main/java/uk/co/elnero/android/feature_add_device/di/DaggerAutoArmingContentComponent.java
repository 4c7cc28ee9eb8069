/*
 * Dagger's implementation of AutoArmingContentComponent, holding the CoreComponent and the five
 * module instances from its Builder and caching no provided object. The application, navigator,
 * home repository, services state and backend client come from CoreComponent through null checks
 * that throw NullPointerException on null. The tenant, chat and geofence objects come from fresh
 * calls to their modules' provide methods. The tenant manager takes its application from
 * application(), the chat manager takes a user manager and the home repository, and the geofence
 * repository takes the backend client and a GeoFenceData.
 */
package uk.co.elnero.android.feature_add_device.di;

import android.app.Application;
import dagger.internal.Preconditions;
import uk.co.elnero.android.core_data.user.UserManager;
import uk.co.elnero.android.core_injection.component.CoreComponent;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule_ProvidesRealmLocalDBFactory;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;
import uk.co.elnero.android.core_injection.modules.support.ChatModule;
import uk.co.elnero.android.core_injection.modules.support.ChatModule_ProvidesSupportFactory;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule_ProvidesTenantManager$core_injection_neosProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.user.UserModule;
import uk.co.elnero.android.core_injection.modules.user.UserModule_ProvideUserManager$core_injection_neosProductionReleaseFactory;
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeActivity;
import uk.co.elnero.android.feature_geofence.GeoFenceData;
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule;
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule_ProvidesGeoFenceDataFactory;
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule_ProvidesGeoFenceRepositoryFactory;
import uk.co.elnero.android.feature_geofence.repository.GeoFenceRepository;

public final class DaggerAutoArmingContentComponent implements AutoArmingContentComponent {
  private final CoreComponent coreComponent;

  private final CacheModule cacheModule;

  private final UserModule userModule;

  private final ChatModule chatModule;

  private final TenantModule tenantModule;

  private final GeofenceModule geofenceModule;

  private DaggerAutoArmingContentComponent(CacheModule cacheModuleParam, UserModule userModuleParam,
      ChatModule chatModuleParam, TenantModule tenantModuleParam,
      GeofenceModule geofenceModuleParam, CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    this.cacheModule = cacheModuleParam;
    this.userModule = userModuleParam;
    this.chatModule = chatModuleParam;
    this.tenantModule = tenantModuleParam;
    this.geofenceModule = geofenceModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Rebuilt on each call from UserModule with CacheModule's local database; only the chat manager
   * uses it.
   */
  private UserManager userManager() {
    return UserModule_ProvideUserManager$core_injection_neosProductionReleaseFactory.provideUserManager$core_injection_neosProductionRelease(userModule, CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule));
  }

  @Override
  public Application application() {
    // Throws NullPointerException with this message if CoreComponent yields null. tenantManager
    // takes its application through here, so it shares this check.
    return Preconditions.checkNotNull(coreComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AddNewDeviceNavigator navigator() {
    return Preconditions.checkNotNull(coreComponent.addNewDeviceNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TenantManager tenantManager() {
    // The module is asked again on each call, and nothing here stores the result.
    return TenantModule_ProvidesTenantManager$core_injection_neosProductionReleaseFactory.providesTenantManager$core_injection_neosProductionRelease(tenantModule, application());
  }

  @Override
  public SupportChatManger supportChatManager() {
    // Goes through homeRepository(), so a null home repository fails that check before the chat
    // manager is built.
    return ChatModule_ProvidesSupportFactory.providesSupport(chatModule, userManager(), homeRepository());
  }

  @Override
  public HomeRepository homeRepository() {
    return Preconditions.checkNotNull(coreComponent.homeRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ServicesStateManager servicesStateManager() {
    return Preconditions.checkNotNull(coreComponent.servicesStateManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GeoFenceData geoFenceData() {
    // GeofenceModule has no default, so this is always the module instance given to the builder.
    return GeofenceModule_ProvidesGeoFenceDataFactory.providesGeoFenceData(geofenceModule);
  }

  @Override
  public GeoFenceRepository geoFenceRepository() {
    // The GeoFenceData passed in comes from a separate geoFenceData() call. This class keeps
    // neither object, so whether it is the same one a caller already holds depends on the module.
    return GeofenceModule_ProvidesGeoFenceRepositoryFactory.providesGeoFenceRepository(geofenceModule, Preconditions.checkNotNull(coreComponent.contentInterface(), "Cannot return null from a non-@Nullable component method"), geoFenceData());
  }

  /**
   * The body is empty, so nothing is set on the activity.
   */
  @Override
  public void injectActivity(AutoArmingHomeActivity activity) {
  }

  public static final class Builder {
    private CacheModule cacheModule;

    private UserModule userModule;

    private ChatModule chatModule;

    private TenantModule tenantModule;

    private GeofenceModule geofenceModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with NullPointerException.
     */
    public Builder cacheModule(CacheModule cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    /**
     * Required: build throws if this is never called.
     */
    public Builder geofenceModule(GeofenceModule geofenceModule) {
      this.geofenceModule = Preconditions.checkNotNull(geofenceModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    /**
     * The cache, user and tenant modules default to new instances, and because there is no
     * tenant-module setter the tenant module is always the default. Then checkBuilderRequirement
     * checks the chat module, the geofence module and the core component in that order, throwing
     * IllegalStateException that names the first one missing.
     */
    public AutoArmingContentComponent build() {
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      Preconditions.checkBuilderRequirement(chatModule, ChatModule.class);
      if (tenantModule == null) {
        this.tenantModule = new TenantModule();
      }
      Preconditions.checkBuilderRequirement(geofenceModule, GeofenceModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerAutoArmingContentComponent(cacheModule, userModule, chatModule, tenantModule, geofenceModule, coreComponent);
    }
  }
}
