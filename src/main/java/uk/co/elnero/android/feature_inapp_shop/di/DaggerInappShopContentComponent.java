/*
 * Builds the shop's dependency graph on top of a core component. The builder requires a core
 * component and creates an InappShopModule when none is given, and the resulting object answers
 * each getter on demand. Three getters forward straight to the core component. tenantManager
 * passes the core component's application to the module, which constructs a new TenantManager on
 * every call. Each result goes through a null check, so a null from either source throws at the
 * call rather than later.
 */
package uk.co.elnero.android.feature_inapp_shop.di;

import dagger.internal.Preconditions;
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_injection.component.CoreComponent;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.shop.ShopRepositoryInterface;
import uk.co.elnero.android.core_tenant.TenantManager;

public final class DaggerInappShopContentComponent implements InappShopContentComponent {
  private final CoreComponent coreComponent;

  private final InappShopModule inappShopModule;

  private DaggerInappShopContentComponent(InappShopModule inappShopModuleParam,
      CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    this.inappShopModule = inappShopModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ShopRepositoryInterface shopRepository() {
    return Preconditions.checkNotNull(coreComponent.shopRepositoryInterface(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TenantManager tenantManager() {
    // Nothing is cached: two calls give two separate TenantManager instances.
    return Preconditions.checkNotNull(inappShopModule.providesTenantManager(Preconditions.checkNotNull(coreComponent.application(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AnalyticsManager analyticsManager() {
    return Preconditions.checkNotNull(coreComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NeosApiClientInterface contentInterface() {
    return Preconditions.checkNotNull(coreComponent.contentInterface(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private InappShopModule inappShopModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder inappShopModule(InappShopModule inappShopModule) {
      // Rejects null at once rather than at build.
      this.inappShopModule = Preconditions.checkNotNull(inappShopModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public InappShopContentComponent build() {
      if (inappShopModule == null) {
        this.inappShopModule = new InappShopModule();
      }
      // Throws if coreComponent was never set; the module, unlike it, is optional.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerInappShopContentComponent(inappShopModule, coreComponent);
    }
  }
}
