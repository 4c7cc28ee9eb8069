/*
 * Builds the onboarding component over a CoreComponent. Every accessor except tenantManager
 * forwards to the matching core method, while tenantManager comes from NavigationOnboardingModule
 * using the core's application. Each accessor wraps its result in checkNotNull, so a null from the
 * core or the module throws NullPointerException with a message instead of reaching callers.
 * Instances come only from Builder, which requires the core component and creates a default module
 * when none is given. No state is kept beyond those two references, so each call goes back to its
 * source.
 */
package uk.co.elnero.android.feature_onboarding.di;

import android.app.Application;
import dagger.internal.Preconditions;
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_injection.component.CoreComponent;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingManager;
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.StaticDataRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.android.feature_onboarding.ui.OnboardingActivity;

public final class DaggerOnboardingContentComponent implements OnboardingContentComponent {
  /**
   * Both fields are set once by the private constructor and never change.
   */
  private final CoreComponent coreComponent;

  private final NavigationOnboardingModule navigationOnboardingModule;

  /**
   * Private, so build is the only way to create one.
   */
  private DaggerOnboardingContentComponent(NavigationOnboardingModule navigationOnboardingModuleParam,
      CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    this.navigationOnboardingModule = navigationOnboardingModuleParam;
  }

  /**
   * Each call returns a fresh Builder with nothing set.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public TokenRepository tokenRepository() {
    return Preconditions.checkNotNull(coreComponent.tokenRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserRepository userRepository() {
    return Preconditions.checkNotNull(coreComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ThingRepository thingRepository() {
    return Preconditions.checkNotNull(coreComponent.thingRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ContentRepository contentRepository() {
    return Preconditions.checkNotNull(coreComponent.contentRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StaticDataRepository staticDataRepository() {
    return Preconditions.checkNotNull(coreComponent.staticDataRepository(), "Cannot return null from a non-@Nullable component method");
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
  public AnalyticsManager analyticsManager() {
    return Preconditions.checkNotNull(coreComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InAppRatingManager inAppRatingManager() {
    return Preconditions.checkNotNull(coreComponent.inAppRatingManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AutoArmingManager autoArmingManager() {
    return Preconditions.checkNotNull(coreComponent.autoArmingManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TenantManager tenantManager() {
    // Calls the module on every access with application(); any reuse of one TenantManager is up to
    // the module.
    return Preconditions.checkNotNull(navigationOnboardingModule.providesTenantManager(application()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NeosApiClientInterface contentInterface() {
    return Preconditions.checkNotNull(coreComponent.contentInterface(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AddNewDeviceNavigator navigator() {
    // Backed by the core's addNewDeviceNavigator, under a different name here.
    return Preconditions.checkNotNull(coreComponent.addNewDeviceNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Application application() {
    return Preconditions.checkNotNull(coreComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The body is empty, so nothing is set on the activity through this call.
   */
  @Override
  public void injectActivity(OnboardingActivity activity) {
  }

  public static final class Builder {
    private NavigationOnboardingModule navigationOnboardingModule;

    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder navigationOnboardingModule(NavigationOnboardingModule navigationOnboardingModule) {
      // Rejects null at once with NullPointerException, and a second call replaces the earlier
      // module.
      this.navigationOnboardingModule = Preconditions.checkNotNull(navigationOnboardingModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // Follows the same rule as the module setter: null throws now, and a later call wins.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public OnboardingContentComponent build() {
      if (navigationOnboardingModule == null) {
        // Falls back to a module built with its no-argument constructor.
        this.navigationOnboardingModule = new NavigationOnboardingModule();
      }
      // Throws IllegalStateException when coreComponent was never set, since every accessor,
      // tenantManager included through application(), needs it.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerOnboardingContentComponent(navigationOnboardingModule, coreComponent);
    }
  }
}
