/*
 * Assembles the app's core object graph and hands its parts out through the CoreComponent
 * accessors. The Builder collects module instances, rejects a build that lacks the application,
 * network, repositories or navigation inputs, and creates default instances for the rest. The
 * private constructor keeps the modules that accessors call directly, then initialize wires
 * providers in dependency order. The application provider feeds the tenant manager, which feeds
 * the unauthenticated OkHttp client, Retrofit and access-token repository, and these feed the
 * token repository, the authenticated client, Retrofit and the API client. Providers wrapped in
 * DoubleCheck cache their first result per component; unwrapped providers and direct factory calls
 * invoke the module again on every request.
 */
package uk.co.elnero.android.core_injection.component;

import android.app.Application;
import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper;
import uk.co.elnero.android.core_data.repository.AccessTokenRepository;
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsModule;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsModule_ProvidesAnalyticsManagerFactory;
import uk.co.elnero.android.core_injection.modules.application.ApplicationModule;
import uk.co.elnero.android.core_injection.modules.application.ApplicationModule_ProvideApplicationContext$core_injection_neosProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingManager;
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingModule;
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingModule_ProvideAutoArmingManager$core_injection_neosProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule;
import uk.co.elnero.android.core_injection.modules.cache.CacheModule_ProvidesRealmLocalDBFactory;
import uk.co.elnero.android.core_injection.modules.cms.CmsModule;
import uk.co.elnero.android.core_injection.modules.cms.CmsModule_ProvideCmsClient$core_injection_neosProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.firabaseconfig.FirebaseConfigModule;
import uk.co.elnero.android.core_injection.modules.firabaseconfig.FirebaseConfigModule_ProvidesFirebaseRemoteConfigFactory;
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingManager;
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingModule;
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingModule_ProvideInAppRatingManager$core_injection_neosProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingModule_ProvidePrefsHelper$core_injection_neosProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.network.NetworkModule;
import uk.co.elnero.android.core_injection.modules.network.NetworkModule_ProvideContext$core_injection_neosProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.network.NetworkModule_ProvideNeosApiClientFactory;
import uk.co.elnero.android.core_injection.modules.network.NetworkModule_ProvideOkHttpClientFactory;
import uk.co.elnero.android.core_injection.modules.network.NetworkModule_ProvideRetrofitFactory;
import uk.co.elnero.android.core_injection.modules.network.NetworkModule_ProvideUnAuthOkHttpClient$core_injection_neosProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.network.NetworkModule_ProvideUnAuthRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.network.NetworkModule_ProvideUnAuthRetrofitFactory;
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager;
import uk.co.elnero.android.core_injection.modules.publisher.PublisherModule;
import uk.co.elnero.android.core_injection.modules.publisher.PublisherModule_ProvidesPublisherManagerFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvideContentRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvideStaticDataRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvideTokenRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvideUserRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvidesBasketRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvidesHomeRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvidesThingRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.StaticDataRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.shop.ShopRepositoryInterface;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateModule;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateModule_ProvidesServicesStateManagerFactory;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesModule;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesModule_ProvideSharedPreferencesManagerFactory;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule_ProvidesTenantManager$core_injection_neosProductionReleaseFactory;
import uk.co.elnero.android.core_navigation.di.NavigationComponent;
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator;
import uk.co.elnero.android.core_tenant.TenantManager;

/**
 * Raw and unchecked provider types occur throughout the wiring, so the warnings are silenced for
 * the whole class rather than per member.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerCoreComponent implements CoreComponent {
  // Cached once per component; the same Context goes to the token repository, the authenticated
  // OkHttp client, prefsHelper, inAppRatingManager and autoArmingManager.
  private Provider<Context> provideContext$core_injection_neosProductionReleaseProvider;

  // Cached; the access-token repository built from the unauthenticated Retrofit, shared by the
  // provider-based token repository and the tokenRepository accessor.
  private Provider<AccessTokenRepository> provideUnAuthRepositoryProvider;

  // Cached; the Retrofit instance built on the unauthenticated client, used only to build the
  // access-token repository.
  private Provider<Retrofit> provideUnAuthRetrofitProvider;

  // Cached; the OkHttp client built from the tenant manager alone, without the token repository
  // that the authenticated client uses.
  private Provider<OkHttpClient> provideUnAuthOkHttpClient$core_injection_neosProductionReleaseProvider;

  // Not wrapped in DoubleCheck, so each get asks the tenant module again; both OkHttp clients and
  // the authenticated Retrofit read from it.
  private Provider<TenantManager> providesTenantManager$core_injection_neosProductionReleaseProvider;

  // Cached; the single Application that backs the tenant manager, publisher, analytics,
  // services-state and shared-preferences providers and the application and homeRepository
  // accessors.
  private Provider<Application> provideApplicationContext$core_injection_neosProductionReleaseProvider;

  // Not wrapped, so each get goes back to the repositories module; only the authenticated OkHttp
  // client is wired to it.
  private Provider<TokenRepository> provideTokenRepositoryProvider;

  // Cached; the API client that the analytics manager, basket repository and most repository
  // accessors share.
  private Provider<NeosApiClientInterface> provideNeosApiClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Cached; one publisher manager, shared by analytics-free repository accessors such as
  // userRepository and homeRepository.
  private Provider<PublisherManager> providesPublisherManagerProvider;

  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  // Not wrapped and only handed to the analytics manager; repository accessors call the cache
  // module's static method instead of this provider.
  private Provider<RealmLocalDB> providesRealmLocalDBProvider;

  private Provider<ServicesStateManager> providesServicesStateManagerProvider;

  // Not wrapped; its only consumer is the cached basket repository.
  private Provider<SharedPreferencesInterface> provideSharedPreferencesManagerProvider;

  private Provider<ShopRepositoryInterface> providesBasketRepositoryProvider;

  private Provider<FirebaseRemoteConfig> providesFirebaseRemoteConfigProvider;

  // Kept as a field because contentRepository calls the CMS module on every request rather than
  // through a stored provider.
  private final CmsModule cmsModule;

  // Kept because tokenRepository and the user, home, thing and static-data accessors call this
  // module directly on each call.
  private final RepositoriesModule repositoriesModule;

  // Kept because prefsHelper and inAppRatingManager call this module directly on each call.
  private final InAppRatingModule inAppRatingModule;

  private final AutoArmingModule autoArmingModule;

  private final CacheModule cacheModule;

  // Kept because addNewDeviceNavigator delegates to it on every call.
  private final NavigationComponent navigationComponent;

  // Only the Builder calls this, after filling in every module, so none of the arguments is null.
  private DaggerCoreComponent(
      ApplicationModule applicationModuleParam,
      NetworkModule networkModuleParam,
      TenantModule tenantModuleParam,
      PublisherModule publisherModuleParam,
      AnalyticsModule analyticsModuleParam,
      CacheModule cacheModuleParam,
      RepositoriesModule repositoriesModuleParam,
      ServicesStateModule servicesStateModuleParam,
      FirebaseConfigModule firebaseConfigModuleParam,
      CmsModule cmsModuleParam,
      InAppRatingModule inAppRatingModuleParam,
      AutoArmingModule autoArmingModuleParam,
      SharedPreferencesModule sharedPreferencesModuleParam,
      NavigationComponent navigationComponentParam) {
    // The module fields are set before initialize, though initialize itself reads only its
    // parameters; accessors need both the fields and the providers in place.
    this.navigationComponent = navigationComponentParam;
    this.cmsModule = cmsModuleParam;
    this.repositoriesModule = repositoriesModuleParam;
    this.inAppRatingModule = inAppRatingModuleParam;
    this.autoArmingModule = autoArmingModuleParam;
    this.cacheModule = cacheModuleParam;
    initialize(applicationModuleParam, networkModuleParam, tenantModuleParam, publisherModuleParam, analyticsModuleParam, cacheModuleParam, repositoriesModuleParam, servicesStateModuleParam, firebaseConfigModuleParam, cmsModuleParam, inAppRatingModuleParam, autoArmingModuleParam, sharedPreferencesModuleParam, navigationComponentParam);
  }

  // The Builder starts with no modules set; callers must supply the application, network,
  // repositories and navigation inputs before build.
  public static Builder builder() {
    return new Builder();
  }

  // Each call asks the in-app-rating module for a PrefsHelper again, built on the single cached
  // Context; only inAppRatingManager uses it.
  @SuppressWarnings("unchecked")
  private PrefsHelper prefsHelper() {
    return InAppRatingModule_ProvidePrefsHelper$core_injection_neosProductionReleaseFactory.providePrefsHelper$core_injection_neosProductionRelease(inAppRatingModule, provideContext$core_injection_neosProductionReleaseProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final NetworkModule networkModuleParam,
      final TenantModule tenantModuleParam, final PublisherModule publisherModuleParam,
      final AnalyticsModule analyticsModuleParam, final CacheModule cacheModuleParam,
      final RepositoriesModule repositoriesModuleParam,
      final ServicesStateModule servicesStateModuleParam,
      final FirebaseConfigModule firebaseConfigModuleParam, final CmsModule cmsModuleParam,
      final InAppRatingModule inAppRatingModuleParam,
      final AutoArmingModule autoArmingModuleParam,
      final SharedPreferencesModule sharedPreferencesModuleParam,
      final NavigationComponent navigationComponentParam) {
    // Assigned first because the token repository and the authenticated OkHttp client capture this
    // field's current value when their factories are created; assigning it later would hand them
    // null.
    this.provideContext$core_injection_neosProductionReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideContext$core_injection_neosProductionReleaseFactory.create(networkModuleParam));
    // Read from the innermost call outward: the application provider is created, then the tenant
    // manager from it, then the unauthenticated OkHttp client, its Retrofit, and finally the
    // access-token repository. Each intermediate provider is stored inline so later lines can
    // reuse the same instances, notably the tenant manager and the application provider.
    this.provideUnAuthRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideUnAuthRepositoryFactory.create(networkModuleParam, provideUnAuthRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideUnAuthRetrofitFactory.create(networkModuleParam, provideUnAuthOkHttpClient$core_injection_neosProductionReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideUnAuthOkHttpClient$core_injection_neosProductionReleaseFactory.create(networkModuleParam, providesTenantManager$core_injection_neosProductionReleaseProvider = TenantModule_ProvidesTenantManager$core_injection_neosProductionReleaseFactory.create(tenantModuleParam, provideApplicationContext$core_injection_neosProductionReleaseProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContext$core_injection_neosProductionReleaseFactory.create(applicationModuleParam)))))))));
    // Needs both the Context provider and the access-token repository provider already assigned
    // above; the result is left unwrapped.
    this.provideTokenRepositoryProvider = RepositoriesModule_ProvideTokenRepositoryFactory.create(repositoriesModuleParam, provideContext$core_injection_neosProductionReleaseProvider, provideUnAuthRepositoryProvider);
    // Read inward again: the authenticated OkHttp client is built from Context, token repository
    // and tenant manager; Retrofit from that client and the tenant manager; and the API client
    // from that Retrofit. All three are cached, so the chain is built once, on the first get of
    // any of them.
    this.provideNeosApiClientProvider = DoubleCheck.provider(NetworkModule_ProvideNeosApiClientFactory.create(networkModuleParam, provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideContext$core_injection_neosProductionReleaseProvider, provideTokenRepositoryProvider, providesTenantManager$core_injection_neosProductionReleaseProvider)), providesTenantManager$core_injection_neosProductionReleaseProvider))));
    this.providesPublisherManagerProvider = DoubleCheck.provider(PublisherModule_ProvidesPublisherManagerFactory.create(publisherModuleParam, provideApplicationContext$core_injection_neosProductionReleaseProvider));
    // The RealmLocalDB provider is created and stored inline here, so the analytics manager is the
    // only consumer wired through a stored provider.
    this.providesAnalyticsManagerProvider = DoubleCheck.provider(AnalyticsModule_ProvidesAnalyticsManagerFactory.create(analyticsModuleParam, provideApplicationContext$core_injection_neosProductionReleaseProvider, provideNeosApiClientProvider, providesRealmLocalDBProvider = CacheModule_ProvidesRealmLocalDBFactory.create(cacheModuleParam)));
    this.providesServicesStateManagerProvider = DoubleCheck.provider(ServicesStateModule_ProvidesServicesStateManagerFactory.create(servicesStateModuleParam, provideApplicationContext$core_injection_neosProductionReleaseProvider));
    this.provideSharedPreferencesManagerProvider = SharedPreferencesModule_ProvideSharedPreferencesManagerFactory.create(sharedPreferencesModuleParam, provideApplicationContext$core_injection_neosProductionReleaseProvider);
    // Depends on the API client from the authenticated chain and on the unwrapped
    // shared-preferences provider, so it must come after both.
    this.providesBasketRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvidesBasketRepositoryFactory.create(repositoriesModuleParam, provideNeosApiClientProvider, provideSharedPreferencesManagerProvider));
    // Independent of every other provider, so its position in this sequence does not matter.
    this.providesFirebaseRemoteConfigProvider = DoubleCheck.provider(FirebaseConfigModule_ProvidesFirebaseRemoteConfigFactory.create(firebaseConfigModuleParam));
  }

  @Override
  public Application application() {
    // Returns the same Application on every call for a given component.
    return provideApplicationContext$core_injection_neosProductionReleaseProvider.get();
  }

  @Override
  public NeosApiClientInterface contentInterface() {
    // The first call here, or to any provider that depends on it, builds the whole authenticated
    // network chain; later calls return the cached client.
    return provideNeosApiClientProvider.get();
  }

  @Override
  public AddNewDeviceNavigator addNewDeviceNavigator() {
    // Delegates to the navigation component every time; a null result makes
    // Preconditions.checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(navigationComponent.provideAddNewDeviceNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublisherManager publisherManager() {
    return providesPublisherManagerProvider.get();
  }

  @Override
  public AnalyticsManager analyticsManager() {
    return providesAnalyticsManagerProvider.get();
  }

  @Override
  public ServicesStateManager servicesStateManager() {
    return providesServicesStateManagerProvider.get();
  }

  @Override
  public ContentRepository contentRepository() {
    // Nothing is cached: each call asks the CMS module for a client and passes it to the
    // repositories module to build the repository.
    return RepositoriesModule_ProvideContentRepositoryFactory.provideContentRepository(repositoriesModule, CmsModule_ProvideCmsClient$core_injection_neosProductionReleaseFactory.provideCmsClient$core_injection_neosProductionRelease(cmsModule));
  }

  @Override
  public InAppRatingManager inAppRatingManager() {
    // Built again on each call from the cached Context and a PrefsHelper that prefsHelper obtains
    // anew.
    return InAppRatingModule_ProvideInAppRatingManager$core_injection_neosProductionReleaseFactory.provideInAppRatingManager$core_injection_neosProductionRelease(inAppRatingModule, provideContext$core_injection_neosProductionReleaseProvider.get(), prefsHelper());
  }

  @Override
  public AutoArmingManager autoArmingManager() {
    // The auto-arming module is called again each time, always with the same cached Context.
    return AutoArmingModule_ProvideAutoArmingManager$core_injection_neosProductionReleaseFactory.provideAutoArmingManager$core_injection_neosProductionRelease(autoArmingModule, provideContext$core_injection_neosProductionReleaseProvider.get());
  }

  @Override
  public TokenRepository tokenRepository() {
    // Calls the repositories module directly with the same inputs the token provider uses: the
    // cached Context and the single access-token repository.
    return RepositoriesModule_ProvideTokenRepositoryFactory.provideTokenRepository(repositoriesModule, provideContext$core_injection_neosProductionReleaseProvider.get(), provideUnAuthRepositoryProvider.get());
  }

  @Override
  public UserRepository userRepository() {
    // The RealmLocalDB comes from the cache module on each call, while the API client and
    // publisher manager are the component's cached instances.
    return RepositoriesModule_ProvideUserRepositoryFactory.provideUserRepository(repositoriesModule, CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule), provideNeosApiClientProvider.get(), providesPublisherManagerProvider.get());
  }

  @Override
  public HomeRepository homeRepository() {
    // Same inputs as userRepository plus the cached Application, which the home repository alone
    // among the accessors takes.
    return RepositoriesModule_ProvidesHomeRepositoryFactory.providesHomeRepository(repositoriesModule, provideApplicationContext$core_injection_neosProductionReleaseProvider.get(), CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule), provideNeosApiClientProvider.get(), providesPublisherManagerProvider.get());
  }

  @Override
  public ThingRepository thingRepository() {
    // Built again per call from a RealmLocalDB obtained from the cache module and the cached API
    // client.
    return RepositoriesModule_ProvidesThingRepositoryFactory.providesThingRepository(repositoriesModule, CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule), provideNeosApiClientProvider.get());
  }

  @Override
  public StaticDataRepository staticDataRepository() {
    // Same inputs as thingRepository, passed to the static-data factory method instead.
    return RepositoriesModule_ProvideStaticDataRepositoryFactory.provideStaticDataRepository(repositoriesModule, CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule), provideNeosApiClientProvider.get());
  }

  @Override
  public ShopRepositoryInterface shopRepositoryInterface() {
    // Unlike the other repository accessors this returns one cached instance, created on first
    // call from the API client and shared preferences.
    return providesBasketRepositoryProvider.get();
  }

  // Only seven modules have setters; the tenant, analytics, cache, services-state,
  // Firebase-config, CMS and shared-preferences modules have none, so build always creates default
  // instances for them.
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private TenantModule tenantModule;

    private PublisherModule publisherModule;

    private AnalyticsModule analyticsModule;

    private CacheModule cacheModule;

    private RepositoriesModule repositoriesModule;

    private ServicesStateModule servicesStateModule;

    private FirebaseConfigModule firebaseConfigModule;

    private CmsModule cmsModule;

    private InAppRatingModule inAppRatingModule;

    private AutoArmingModule autoArmingModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private NavigationComponent navigationComponent;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null argument makes checkNotNull throw at once, so a missing required module can only
      // surface in build through a setter that was never called. Calling a setter twice keeps the
      // last value; the other setters behave the same way.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder publisherModule(PublisherModule publisherModule) {
      this.publisherModule = Preconditions.checkNotNull(publisherModule);
      return this;
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder inAppRatingModule(InAppRatingModule inAppRatingModule) {
      this.inAppRatingModule = Preconditions.checkNotNull(inAppRatingModule);
      return this;
    }

    public Builder autoArmingModule(AutoArmingModule autoArmingModule) {
      this.autoArmingModule = Preconditions.checkNotNull(autoArmingModule);
      return this;
    }

    public Builder navigationComponent(NavigationComponent navigationComponent) {
      this.navigationComponent = Preconditions.checkNotNull(navigationComponent);
      return this;
    }

    /**
     * Checks run in constructor-parameter order and the first missing required module stops the
     * build. For example, builder().networkModule(n).build() throws an IllegalStateException
     * naming ApplicationModule before the network, repositories or navigation checks run.
     */
    public CoreComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (tenantModule == null) {
        // With no setter for this module, this branch always runs; the same holds for every module
        // that lacks a setter.
        this.tenantModule = new TenantModule();
      }
      if (publisherModule == null) {
        this.publisherModule = new PublisherModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (repositoriesModule == null) {
        throw new IllegalStateException(RepositoriesModule.class.getCanonicalName() + " must be set");
      }
      if (servicesStateModule == null) {
        this.servicesStateModule = new ServicesStateModule();
      }
      if (firebaseConfigModule == null) {
        this.firebaseConfigModule = new FirebaseConfigModule();
      }
      if (cmsModule == null) {
        this.cmsModule = new CmsModule();
      }
      if (inAppRatingModule == null) {
        this.inAppRatingModule = new InAppRatingModule();
      }
      if (autoArmingModule == null) {
        this.autoArmingModule = new AutoArmingModule();
      }
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      if (navigationComponent == null) {
        throw new IllegalStateException(NavigationComponent.class.getCanonicalName() + " must be set");
      }
      // Every build makes a separate component with its own providers, so DoubleCheck-cached
      // objects are single only within one component, not across components.
      return new DaggerCoreComponent(applicationModule, networkModule, tenantModule, publisherModule, analyticsModule, cacheModule, repositoriesModule, servicesStateModule, firebaseConfigModule, cmsModule, inAppRatingModule, autoArmingModule, sharedPreferencesModule, navigationComponent);
    }
  }
}
