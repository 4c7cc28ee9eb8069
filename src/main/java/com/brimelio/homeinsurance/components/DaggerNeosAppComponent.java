/*
 * Wires the app's object graph by hand: it builds providers for network clients, repositories and
 * managers, then hands them to app classes through the inject methods. The builder collects module
 * instances, fills in defaults for the optional ones, and insists on five that have no default.
 * The constructor keeps the modules it still needs later, then initialize links the providers in
 * dependency order. Providers wrapped by DoubleCheck build their object once per component and
 * then reuse it. The private factory methods, and the unwrapped providers, call into their modules
 * again on each use.
 */
package com.brimelio.homeinsurance.components;

import android.app.Application;
import android.content.Context;

import com.brimelio.homeinsurance.NeosApplication;
import com.brimelio.homeinsurance.NeosApplication_MembersInjector;
import com.brimelio.homeinsurance.activities.BaseActivity;
import com.brimelio.homeinsurance.activities.BaseActivity_MembersInjector;
import com.brimelio.homeinsurance.activities.device_settings.DeviceSettingsActivity;
import com.brimelio.homeinsurance.activities.device_settings.DeviceSettingsActivity_MembersInjector;
import com.brimelio.homeinsurance.activities.device_settings.DeviceSettingsFragment;
import com.brimelio.homeinsurance.activities.device_settings.DeviceSettingsFragment_MembersInjector;
import com.brimelio.homeinsurance.backend.requests.ApiService;
import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.fragments.BaseFragment;
import com.brimelio.homeinsurance.fragments.BaseFragment_MembersInjector;
import com.brimelio.homeinsurance.helpers.hualai.HualaiInstallHelper;
import com.brimelio.homeinsurance.helpers.hualai.HualaiInstallHelper_MembersInjector;
import com.brimelio.homeinsurance.helpers.hualai.SmartCamArmDisarm;
import com.brimelio.homeinsurance.helpers.hualai.SmartCamArmDisarm_MembersInjector;
import com.brimelio.homeinsurance.managers.BackendStatusManager;
import com.brimelio.homeinsurance.modules.ApiModule;
import com.brimelio.homeinsurance.modules.ApiModule_ProvideApiManagerFactory;
import com.brimelio.homeinsurance.modules.ApiModule_ProvideApiServiceFactory;
import com.brimelio.homeinsurance.modules.ApiModule_ProvideOkHttpClientFactory;
import com.brimelio.homeinsurance.modules.ApiModule_ProvideRetrofitFactory;
import com.brimelio.homeinsurance.modules.ApiModule_ProvideSchedulersProviderFactory;
import com.brimelio.homeinsurance.modules.BackendStatusModule;
import com.brimelio.homeinsurance.modules.BackendStatusModule_ProvidesBackendStatusManagerFactory;
import com.brimelio.homeinsurance.modules.DataModule;
import com.brimelio.homeinsurance.modules.DataModule_ProvidesDataManagerFactory;
import com.brimelio.homeinsurance.modules.NeosAppModule;
import com.brimelio.homeinsurance.modules.NeosAppModule_ProvidesApplicationFactory;
import com.brimelio.homeinsurance.modules.PusherModule;
import com.brimelio.homeinsurance.modules.PusherModule_ProvidesPusherFactory;
import com.brimelio.homeinsurance.modules.ServicesStateModule;
import com.brimelio.homeinsurance.modules.ServicesStateModule_ProvidesInternetStateManagerFactory;
import com.brimelio.homeinsurance.receivers.BaseReceiver;
import com.brimelio.homeinsurance.receivers.BaseReceiver_MembersInjector;
import com.brimelio.homeinsurance.receivers.PusherReceiver;
import com.brimelio.homeinsurance.services.BaseJobIntentService;
import com.brimelio.homeinsurance.services.BaseJobIntentService_MembersInjector;
import com.brimelio.homeinsurance.services.BaseService;
import com.brimelio.homeinsurance.services.BaseService_MembersInjector;
import com.brimelio.homeinsurance.services.FirebaseMyInstanceIdService;
import com.brimelio.homeinsurance.services.FirebaseMyInstanceIdService_MembersInjector;
import com.brimelio.homeinsurance.services.FirebaseNotificationService;
import com.brimelio.homeinsurance.services.FirebaseNotificationService_MembersInjector;
import com.brimelio.homeinsurance.viewmodels.camera.HualaiCameraSettingsViewModel;
import com.brimelio.homeinsurance.viewmodels.camera.HualaiCameraSettingsViewModel_MembersInjector;
import com.brimelio.homeinsurance.viewmodels.camera.HualaiCameraStreamViewModel;
import com.brimelio.homeinsurance.viewmodels.camera.HualaiCameraStreamViewModel_MembersInjector;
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
import uk.co.elnero.android.core_data.user.UserManager;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsModule;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsModule_ProvidesAnalyticsManagerFactory;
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
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvidesHomeRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvidesSubscriptionRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.RepositoriesModule_ProvidesThingRepositoryFactory;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.StaticDataRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesModule;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesModule_ProvideSharedPreferencesManagerFactory;
import uk.co.elnero.android.core_injection.modules.support.ChatModule;
import uk.co.elnero.android.core_injection.modules.support.ChatModule_ProvidesSupportFactory;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule;
import uk.co.elnero.android.core_injection.modules.tenant.TenantModule_ProvidesTenantManager$core_injection_neosProductionReleaseFactory;
import uk.co.elnero.android.core_injection.modules.user.UserModule;
import uk.co.elnero.android.core_injection.modules.user.UserModule_ProvideUserManager$core_injection_neosProductionReleaseFactory;
import uk.co.elnero.android.core_tenant.TenantManager;
import uk.co.elnero.android.feature_geofence.GeoFenceData;
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule;
import uk.co.elnero.android.feature_geofence.modules.GeofenceModule_ProvidesGeoFenceDataFactory;

/**
 * Each component instance owns its own set of memoized objects, so two components built from two
 * builders share nothing through these fields.
 */
@SuppressWarnings("checkstyle:linelength")
public final class DaggerNeosAppComponent implements NeosAppComponent {
  /**
   * Provider fields are assigned once, in initialize, and read by the inject methods; when wrapped
   * by DoubleCheck, the first get() creates the value and every later get() on the same component
   * returns that value.
   */
  private Provider<Application> providesApplicationProvider;

  private Provider<Context> provideContext$core_injection_neosProductionReleaseProvider;

  /**
   * The unauthenticated client, Retrofit and AccessTokenRepository form a chain that the token
   * repository sits on, so token handling never depends on the authenticated client it is fed
   * into.
   */
  private Provider<OkHttpClient> provideUnAuthOkHttpClient$core_injection_neosProductionReleaseProvider;

  private Provider<Retrofit> provideUnAuthRetrofitProvider;

  private Provider<AccessTokenRepository> provideUnAuthRepositoryProvider;

  private Provider<TokenRepository> provideTokenRepositoryProvider;

  /**
   * Authenticated NetworkModule chain: the OkHttpClient, its Retrofit and the
   * NeosApiClientInterface built from it, all memoized.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<NeosApiClientInterface> provideNeosApiClientProvider;

  private Provider<PublisherManager> providesPublisherManagerProvider;

  /**
   * The numbered 2 fields hold a second, separate client and Retrofit from ApiModule, which feed
   * ApiService and ApiClient, not the NetworkModule chain above.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider2;

  private Provider<Retrofit> provideRetrofitProvider2;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<DataManager> providesDataManagerProvider;

  private Provider<ApiClient> provideApiManagerProvider;

  private Provider<ServicesStateManager> providesInternetStateManagerProvider;

  private Provider<PusherReceiver> providesPusherProvider;

  private Provider<RealmLocalDB> providesRealmLocalDBProvider;

  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  private Provider<BackendStatusManager> providesBackendStatusManagerProvider;

  private Provider<FirebaseRemoteConfig> providesFirebaseRemoteConfigProvider;

  private Provider<SubscriptionRepository> providesSubscriptionRepositoryProvider;

  private Provider<GeoFenceData> providesGeoFenceDataProvider;

  /**
   * Not wrapped by DoubleCheck, so each get() calls the tenant module again; the memoized clients
   * that take it each call get() only while they are first built.
   */
  private Provider<TenantManager> providesTenantManager$core_injection_neosProductionReleaseProvider;

  /**
   * Only the modules read after construction are kept as fields; the private factory methods and
   * tenantManager() use them on every call, while the other modules are read only inside
   * initialize.
   */
  private final CacheModule cacheModule;

  private final UserModule userModule;

  private final RepositoriesModule repositoriesModule;

  private final ChatModule chatModule;

  private final CmsModule cmsModule;

  private final InAppRatingModule inAppRatingModule;

  private final AutoArmingModule autoArmingModule;

  private final SharedPreferencesModule sharedPreferencesModule;

  private final TenantModule tenantModule;

  /**
   * The nine kept modules are stored first, then initialize builds every provider from the
   * parameters; the constructor is private, so components come only from Builder.build().
   */
  private DaggerNeosAppComponent(NeosAppModule neosAppModuleParam, ApiModule apiModuleParam,
      DataModule dataModuleParam, ServicesStateModule servicesStateModuleParam,
      PusherModule pusherModuleParam, AnalyticsModule analyticsModuleParam,
      ChatModule chatModuleParam, CacheModule cacheModuleParam, UserModule userModuleParam,
      BackendStatusModule backendStatusModuleParam, TenantModule tenantModuleParam,
      PublisherModule publisherModuleParam, NetworkModule networkModuleParam,
      RepositoriesModule repositoriesModuleParam, FirebaseConfigModule firebaseConfigModuleParam,
      CmsModule cmsModuleParam, InAppRatingModule inAppRatingModuleParam,
      AutoArmingModule autoArmingModuleParam, SharedPreferencesModule sharedPreferencesModuleParam,
      GeofenceModule geofenceModuleParam) {
    this.cacheModule = cacheModuleParam;
    this.userModule = userModuleParam;
    this.repositoriesModule = repositoriesModuleParam;
    this.chatModule = chatModuleParam;
    this.cmsModule = cmsModuleParam;
    this.inAppRatingModule = inAppRatingModuleParam;
    this.autoArmingModule = autoArmingModuleParam;
    this.sharedPreferencesModule = sharedPreferencesModuleParam;
    this.tenantModule = tenantModuleParam;
    initialize(neosAppModuleParam, apiModuleParam, dataModuleParam, servicesStateModuleParam,
        pusherModuleParam, analyticsModuleParam, chatModuleParam, cacheModuleParam, userModuleParam,
        backendStatusModuleParam, tenantModuleParam, publisherModuleParam, networkModuleParam,
        repositoriesModuleParam, firebaseConfigModuleParam, cmsModuleParam, inAppRatingModuleParam,
        autoArmingModuleParam, sharedPreferencesModuleParam, geofenceModuleParam);
  }

  /**
   * Each call returns a new Builder with no modules set, so the five required modules must be
   * supplied again for every component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call asks the user module for a manager again, passing a RealmLocalDB fetched
   * fresh from the cache module.
   */
  @SuppressWarnings("unchecked")
  private UserManager userManager() {
    return UserModule_ProvideUserManager$core_injection_neosProductionReleaseFactory.provideUserManager$core_injection_neosProductionRelease(userModule, CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule));
  }

  /**
   * Combines the memoized Application, NeosApiClientInterface and PublisherManager with a
   * RealmLocalDB fetched on each call, so callers get the same network client but a fresh module
   * call for the repository itself.
   */
  @SuppressWarnings("unchecked")
  private HomeRepository homeRepository() {
    return RepositoriesModule_ProvidesHomeRepositoryFactory.providesHomeRepository(repositoriesModule, providesApplicationProvider.get(), CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule), provideNeosApiClientProvider.get(), providesPublisherManagerProvider.get());
  }

  /**
   * Each call builds a new support chat manager from a fresh userManager() and homeRepository(),
   * so one injection of BaseActivity reaches the cache module twice through this call alone.
   */
  @SuppressWarnings("unchecked")
  private SupportChatManger supportChatManger() {
    return ChatModule_ProvidesSupportFactory.providesSupport(chatModule, userManager(), homeRepository());
  }

  /**
   * Reuses the memoized API client and publisher but calls the cache and repositories modules
   * again each time.
   */
  @SuppressWarnings("unchecked")
  private UserRepository userRepository() {
    return RepositoriesModule_ProvideUserRepositoryFactory.provideUserRepository(repositoriesModule, CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule), provideNeosApiClientProvider.get(), providesPublisherManagerProvider.get());
  }

  /**
   * Calls the module directly instead of going through provideTokenRepositoryProvider; both paths
   * reuse the same memoized Context and AccessTokenRepository, so only the repository call itself
   * repeats.
   */
  @SuppressWarnings("unchecked")
  private TokenRepository tokenRepository() {
    return RepositoriesModule_ProvideTokenRepositoryFactory.provideTokenRepository(repositoriesModule, provideContext$core_injection_neosProductionReleaseProvider.get(), provideUnAuthRepositoryProvider.get());
  }

  /**
   * Like thingRepository(), depends only on the local database and the NeosApiClientInterface,
   * with no publisher.
   */
  @SuppressWarnings("unchecked")
  private StaticDataRepository staticDataRepository() {
    return RepositoriesModule_ProvideStaticDataRepositoryFactory.provideStaticDataRepository(repositoriesModule, CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule), provideNeosApiClientProvider.get());
  }

  /**
   * The only repository here built on the CMS module's client rather than on the Neos API client
   * or local database.
   */
  @SuppressWarnings("unchecked")
  private ContentRepository contentRepository() {
    return RepositoriesModule_ProvideContentRepositoryFactory.provideContentRepository(repositoriesModule, CmsModule_ProvideCmsClient$core_injection_neosProductionReleaseFactory.provideCmsClient$core_injection_neosProductionRelease(cmsModule));
  }

  /**
   * Read only by inAppRatingManager(), so each rating manager gets its own helper call built from
   * the same memoized Context.
   */
  @SuppressWarnings("unchecked")
  private PrefsHelper prefsHelper() {
    return InAppRatingModule_ProvidePrefsHelper$core_injection_neosProductionReleaseFactory.providePrefsHelper$core_injection_neosProductionRelease(inAppRatingModule, provideContext$core_injection_neosProductionReleaseProvider.get());
  }

  /**
   * Calls prefsHelper() inside, so every rating manager pulls the memoized Context twice and
   * triggers one extra in-app rating module call.
   */
  @SuppressWarnings("unchecked")
  private InAppRatingManager inAppRatingManager() {
    return InAppRatingModule_ProvideInAppRatingManager$core_injection_neosProductionReleaseFactory.provideInAppRatingManager$core_injection_neosProductionRelease(inAppRatingModule, provideContext$core_injection_neosProductionReleaseProvider.get(), prefsHelper());
  }

  /**
   * Needs only the memoized Context, so repeated calls differ only in what the auto-arming module
   * returns.
   */
  @SuppressWarnings("unchecked")
  private AutoArmingManager autoArmingManager() {
    return AutoArmingModule_ProvideAutoArmingManager$core_injection_neosProductionReleaseFactory.provideAutoArmingManager$core_injection_neosProductionRelease(autoArmingModule, provideContext$core_injection_neosProductionReleaseProvider.get());
  }

  /**
   * Uses the memoized Application rather than the NetworkModule Context, so the two sources of
   * Android context stay distinct.
   */
  @SuppressWarnings("unchecked")
  private SharedPreferencesInterface sharedPreferencesInterface() {
    return SharedPreferencesModule_ProvideSharedPreferencesManagerFactory.provideSharedPreferencesManager(sharedPreferencesModule, providesApplicationProvider.get());
  }

  /**
   * Used only for DeviceSettingsFragment; each call reaches the cache module and repositories
   * module once.
   */
  @SuppressWarnings("unchecked")
  private ThingRepository thingRepository() {
    return RepositoriesModule_ProvidesThingRepositoryFactory.providesThingRepository(repositoriesModule, CacheModule_ProvidesRealmLocalDBFactory.providesRealmLocalDB(cacheModule), provideNeosApiClientProvider.get());
  }

  /**
   * Order matters: each create call reads the current field value, so a provider must be assigned
   * before any line that passes it on; moving a line above its dependency would hand null to the
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final NeosAppModule neosAppModuleParam, final ApiModule apiModuleParam,
      final DataModule dataModuleParam, final ServicesStateModule servicesStateModuleParam,
      final PusherModule pusherModuleParam, final AnalyticsModule analyticsModuleParam,
      final ChatModule chatModuleParam, final CacheModule cacheModuleParam,
      final UserModule userModuleParam, final BackendStatusModule backendStatusModuleParam,
      final TenantModule tenantModuleParam, final PublisherModule publisherModuleParam,
      final NetworkModule networkModuleParam, final RepositoriesModule repositoriesModuleParam,
      final FirebaseConfigModule firebaseConfigModuleParam, final CmsModule cmsModuleParam,
      final InAppRatingModule inAppRatingModuleParam, final AutoArmingModule autoArmingModuleParam,
      final SharedPreferencesModule sharedPreferencesModuleParam,
      final GeofenceModule geofenceModuleParam) {
    // Set first because the tenant, publisher, data, services-state, analytics and API client
    // providers below all take it.
    this.providesApplicationProvider = DoubleCheck.provider(NeosAppModule_ProvidesApplicationFactory.create(neosAppModuleParam));
    // The Context from NetworkModule is a separate provider from the Application above, memoized
    // on its own.
    this.provideContext$core_injection_neosProductionReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideContext$core_injection_neosProductionReleaseFactory.create(networkModuleParam));
    // Must come before both OkHttpClient providers and the Retrofit provider that take it.
    this.providesTenantManager$core_injection_neosProductionReleaseProvider = TenantModule_ProvidesTenantManager$core_injection_neosProductionReleaseFactory.create(tenantModuleParam, providesApplicationProvider);
    // First link of the unauthenticated chain: client, then Retrofit on top of it, then
    // AccessTokenRepository on that Retrofit.
    this.provideUnAuthOkHttpClient$core_injection_neosProductionReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideUnAuthOkHttpClient$core_injection_neosProductionReleaseFactory.create(networkModuleParam, providesTenantManager$core_injection_neosProductionReleaseProvider));
    this.provideUnAuthRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideUnAuthRetrofitFactory.create(networkModuleParam, provideUnAuthOkHttpClient$core_injection_neosProductionReleaseProvider));
    this.provideUnAuthRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideUnAuthRepositoryFactory.create(networkModuleParam, provideUnAuthRetrofitProvider));
    // Left unmemoized, so each consumer that calls get() may receive a different TokenRepository,
    // while the Context and AccessTokenRepository inside stay the same memoized objects.
    this.provideTokenRepositoryProvider = RepositoriesModule_ProvideTokenRepositoryFactory.create(repositoriesModuleParam, provideContext$core_injection_neosProductionReleaseProvider, provideUnAuthRepositoryProvider);
    // Depends on the token repository, which depends only on the unauthenticated chain; this keeps
    // the graph acyclic while letting the authenticated client use tokens.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideContext$core_injection_neosProductionReleaseProvider, provideTokenRepositoryProvider, providesTenantManager$core_injection_neosProductionReleaseProvider));
    // The Retrofit and the API client built on it are each created once, on first get(), which
    // also triggers building this OkHttpClient.
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider, providesTenantManager$core_injection_neosProductionReleaseProvider));
    this.provideNeosApiClientProvider = DoubleCheck.provider(NetworkModule_ProvideNeosApiClientFactory.create(networkModuleParam, provideRetrofitProvider));
    // Memoized, so home and user repositories built by the private methods all share one
    // PublisherManager.
    this.providesPublisherManagerProvider = DoubleCheck.provider(PublisherModule_ProvidesPublisherManagerFactory.create(publisherModuleParam, providesApplicationProvider));
    // Second client chain takes the Context and token repository but no tenant manager, unlike the
    // NetworkModule client above.
    this.provideOkHttpClientProvider2 = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(apiModuleParam, provideContext$core_injection_neosProductionReleaseProvider, provideTokenRepositoryProvider));
    this.provideRetrofitProvider2 = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(apiModuleParam, provideOkHttpClientProvider2));
    this.provideApiServiceProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(apiModuleParam, provideRetrofitProvider2));
    // Unmemoized, but its only reader here is the memoized DataManager provider on the next line.
    this.providesGeoFenceDataProvider = GeofenceModule_ProvidesGeoFenceDataFactory.create(geofenceModuleParam);
    // DataManager is one of the most widely injected objects; memoizing it gives every activity,
    // fragment, service and receiver the same instance.
    this.providesDataManagerProvider = DoubleCheck.provider(DataModule_ProvidesDataManagerFactory.create(dataModuleParam, providesApplicationProvider, providesGeoFenceDataProvider));
    this.provideSchedulersProvider = DoubleCheck.provider(ApiModule_ProvideSchedulersProviderFactory.create(apiModuleParam));
    // ApiClient pulls together the ApiService chain, DataManager, token repository, schedulers and
    // tenant manager, so its first get() builds most of the ApiModule graph in one go.
    this.provideApiManagerProvider = DoubleCheck.provider(ApiModule_ProvideApiManagerFactory.create(apiModuleParam, providesApplicationProvider, provideApiServiceProvider, providesDataManagerProvider, provideTokenRepositoryProvider, provideSchedulersProvider, providesTenantManager$core_injection_neosProductionReleaseProvider));
    this.providesInternetStateManagerProvider = DoubleCheck.provider(ServicesStateModule_ProvidesInternetStateManagerFactory.create(servicesStateModuleParam, providesApplicationProvider));
    // Placed after 320 and 321 because the pusher factory takes the ApiClient and services-state
    // providers assigned there.
    this.providesPusherProvider = DoubleCheck.provider(PusherModule_ProvidesPusherFactory.create(pusherModuleParam, providesDataManagerProvider, provideTokenRepositoryProvider, provideApiManagerProvider, providesInternetStateManagerProvider, providesPublisherManagerProvider));
    // Not memoized; the analytics and subscription providers that take it are memoized, so each
    // reads it only when first built.
    this.providesRealmLocalDBProvider = CacheModule_ProvidesRealmLocalDBFactory.create(cacheModuleParam);
    this.providesAnalyticsManagerProvider = DoubleCheck.provider(AnalyticsModule_ProvidesAnalyticsManagerFactory.create(analyticsModuleParam, providesApplicationProvider, provideNeosApiClientProvider, providesRealmLocalDBProvider));
    // The BackendStatusManager is built from the shared ApiClient.
    this.providesBackendStatusManagerProvider = DoubleCheck.provider(BackendStatusModule_ProvidesBackendStatusManagerFactory.create(backendStatusModuleParam, provideApiManagerProvider));
    // Takes no other provider, so its place in the order is free.
    this.providesFirebaseRemoteConfigProvider = DoubleCheck.provider(FirebaseConfigModule_ProvidesFirebaseRemoteConfigFactory.create(firebaseConfigModuleParam));
    // Memoized, so all fragments share one SubscriptionRepository even though it sits on the
    // unmemoized database provider.
    this.providesSubscriptionRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvidesSubscriptionRepositoryFactory.create(repositoriesModuleParam, providesRealmLocalDBProvider));
  }

  /**
   * The inject overload is chosen by the argument's static type, so a subclass passed as
   * BaseActivity receives only BaseActivity's members; each delegates to a private method whose
   * return value is ignored.
   */
  @Override
  public void inject(NeosApplication neosApplication) {
    injectNeosApplication(neosApplication);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public void inject(FirebaseMyInstanceIdService firebaseMyInstanceIdService) {
    injectFirebaseMyInstanceIdService(firebaseMyInstanceIdService);
  }

  @Override
  public void inject(FirebaseNotificationService firebaseNotificationService) {
    injectFirebaseNotificationService(firebaseNotificationService);
  }

  @Override
  public void inject(BaseService baseService) {
    injectBaseService(baseService);
  }

  @Override
  public void inject(BaseReceiver baseReceiver) {
    injectBaseReceiver(baseReceiver);
  }

  @Override
  public void inject(BaseJobIntentService baseJobIntentService) {
    injectBaseJobIntentService(baseJobIntentService);
  }

  @Override
  public void inject(HualaiCameraStreamViewModel hualaiCameraStreamViewModel) {
    injectHualaiCameraStreamViewModel(hualaiCameraStreamViewModel);
  }

  @Override
  public void inject(HualaiInstallHelper hualaiInstallHelper) {
    injectHualaiInstallHelper(hualaiInstallHelper);
  }

  @Override
  public void inject(HualaiCameraSettingsViewModel hualaiCameraSettingsViewModel) {
    injectHualaiCameraSettingsViewModel(hualaiCameraSettingsViewModel);
  }

  @Override
  public void inject(SmartCamArmDisarm smartCamArmDisarm) {
    injectSmartCamArmDisarm(smartCamArmDisarm);
  }

  /**
   * Public and uncached: each call asks the tenant module again with the memoized Application,
   * just as a get() on the unmemoized tenant provider would.
   */
  @SuppressWarnings("unchecked")
  public TenantManager tenantManager() {
    return TenantModule_ProvidesTenantManager$core_injection_neosProductionReleaseFactory.providesTenantManager$core_injection_neosProductionRelease(tenantModule, providesApplicationProvider.get());
  }

  @Override
  public void inject(DeviceSettingsFragment deviceSettingsFragment) {
    injectDeviceSettingsFragment(deviceSettingsFragment);
  }

  @Override
  public void inject(DeviceSettingsActivity deviceSettingsActivity) {
    injectDeviceSettingsActivity(deviceSettingsActivity);
  }

  /**
   * The application receives only the support chat manager, which is built fresh for this call.
   */
  @SuppressWarnings("unchecked")
  private NeosApplication injectNeosApplication(NeosApplication instance) {
    NeosApplication_MembersInjector.injectSupportChat(instance, supportChatManger());
    return instance;
  }

  /**
   * Mixes memoized and per-call objects; for example, the cache module's RealmLocalDB method runs
   * four times here: twice through supportChatManger(), once in userRepository(), once in
   * staticDataRepository().
   */
  @SuppressWarnings("unchecked")
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    // On the first injection this get() builds the whole ApiModule chain and the DataManager;
    // later injections reuse them.
    BaseActivity_MembersInjector.injectApiClient(instance, provideApiManagerProvider.get());
    BaseActivity_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
    // The pusher provider was already given the ApiClient and DataManager providers, so the
    // receiver shares the instances injected just above.
    BaseActivity_MembersInjector.injectPusherReceiver(instance, providesPusherProvider.get());
    BaseActivity_MembersInjector.injectServicesStateManager(instance, providesInternetStateManagerProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectSupportChat(instance, supportChatManger());
    // Gets the memoized BackendStatusManager.
    BaseActivity_MembersInjector.injectBackendStatusManager(instance, providesBackendStatusManagerProvider.get());
    // Uses tenantManager() rather than the provider field, so each activity may receive its own
    // tenant manager.
    BaseActivity_MembersInjector.injectTenantManager(instance, tenantManager());
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepository());
    BaseActivity_MembersInjector.injectTokenRepository(instance, tokenRepository());
    BaseActivity_MembersInjector.injectFirebaseRemoteConfig(instance, providesFirebaseRemoteConfigProvider.get());
    BaseActivity_MembersInjector.injectStaticDataRepository(instance, staticDataRepository());
    BaseActivity_MembersInjector.injectContentRepository(instance, contentRepository());
    // inAppRatingManager() calls prefsHelper() internally, so no separate helper injection is
    // needed.
    BaseActivity_MembersInjector.injectInAppRatingManager(instance, inAppRatingManager());
    BaseActivity_MembersInjector.injectAutoArmingManager(instance, autoArmingManager());
    BaseActivity_MembersInjector.injectSharedPreferencesInterface(instance, sharedPreferencesInterface());
    return instance;
  }

  /**
   * homeRepository() is called twice for a fragment, once inside supportChatManger() and once on
   * 449, so the chat manager and the fragment may hold different repository instances.
   */
  @SuppressWarnings("unchecked")
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectApiClient(instance, provideApiManagerProvider.get());
    BaseFragment_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
    BaseFragment_MembersInjector.injectTokenRepository(instance, tokenRepository());
    BaseFragment_MembersInjector.injectServicesStateManager(instance, providesInternetStateManagerProvider.get());
    BaseFragment_MembersInjector.injectSupportChat(instance, supportChatManger());
    BaseFragment_MembersInjector.injectTenantManager(instance, tenantManager());
    BaseFragment_MembersInjector.injectUserRepository(instance, userRepository());
    BaseFragment_MembersInjector.injectContentRepository(instance, contentRepository());
    BaseFragment_MembersInjector.injectInAppRatingManager(instance, inAppRatingManager());
    BaseFragment_MembersInjector.injectAutoArmingManager(instance, autoArmingManager());
    BaseFragment_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    // Unlike the per-call repositories, this one is memoized, so every fragment shares one
    // SubscriptionRepository.
    BaseFragment_MembersInjector.injectSubscriptionRepository(instance, providesSubscriptionRepositoryProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferencesInterface(instance, sharedPreferencesInterface());
    BaseFragment_MembersInjector.injectHomeRepository(instance, homeRepository());
    return instance;
  }

  /**
   * Gets the memoized ApiClient and DataManager but a token repository built by a fresh call.
   */
  @SuppressWarnings("unchecked")
  private FirebaseMyInstanceIdService injectFirebaseMyInstanceIdService(
      FirebaseMyInstanceIdService instance) {
    FirebaseMyInstanceIdService_MembersInjector.injectApiClient(instance, provideApiManagerProvider.get());
    FirebaseMyInstanceIdService_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
    FirebaseMyInstanceIdService_MembersInjector.injectTokenRepository(instance, tokenRepository());
    return instance;
  }

  /**
   * Receives the same three kinds of dependency as the instance-id service, from the same sources.
   */
  @SuppressWarnings("unchecked")
  private FirebaseNotificationService injectFirebaseNotificationService(
      FirebaseNotificationService instance) {
    FirebaseNotificationService_MembersInjector.injectApiClient(instance, provideApiManagerProvider.get());
    FirebaseNotificationService_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
    FirebaseNotificationService_MembersInjector.injectTokenRepository(instance, tokenRepository());
    return instance;
  }

  /**
   * Only the memoized DataManager is injected, so this triggers no network chain building.
   */
  @SuppressWarnings("unchecked")
  private BaseService injectBaseService(BaseService instance) {
    BaseService_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
    return instance;
  }

  /**
   * Receivers and job services get the same three memoized objects; the first get() on analytics
   * builds it from the Application, API client and an unmemoized database.
   */
  @SuppressWarnings("unchecked")
  private BaseReceiver injectBaseReceiver(BaseReceiver instance) {
    BaseReceiver_MembersInjector.injectApiClient(instance, provideApiManagerProvider.get());
    BaseReceiver_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
    BaseReceiver_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private BaseJobIntentService injectBaseJobIntentService(BaseJobIntentService instance) {
    BaseJobIntentService_MembersInjector.injectApiClient(instance, provideApiManagerProvider.get());
    BaseJobIntentService_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
    BaseJobIntentService_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Stream view model gets memoized client and data manager plus a per-call token repository.
   */
  @SuppressWarnings("unchecked")
  private HualaiCameraStreamViewModel injectHualaiCameraStreamViewModel(
      HualaiCameraStreamViewModel instance) {
    HualaiCameraStreamViewModel_MembersInjector.injectApiClient(instance, provideApiManagerProvider.get());
    HualaiCameraStreamViewModel_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
    HualaiCameraStreamViewModel_MembersInjector.injectTokenRepository(instance, tokenRepository());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private HualaiInstallHelper injectHualaiInstallHelper(HualaiInstallHelper instance) {
    HualaiInstallHelper_MembersInjector.injectApiClient(instance, provideApiManagerProvider.get());
    HualaiInstallHelper_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
    return instance;
  }

  /**
   * Settings view model receives only the memoized ApiClient.
   */
  @SuppressWarnings("unchecked")
  private HualaiCameraSettingsViewModel injectHualaiCameraSettingsViewModel(
      HualaiCameraSettingsViewModel instance) {
    HualaiCameraSettingsViewModel_MembersInjector.injectApiClient(instance, provideApiManagerProvider.get());
    return instance;
  }

  /**
   * Same three dependencies as the stream view model, injected in a different order with no effect
   * on the result, since each comes from its own source.
   */
  @SuppressWarnings("unchecked")
  private SmartCamArmDisarm injectSmartCamArmDisarm(SmartCamArmDisarm instance) {
    SmartCamArmDisarm_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
    SmartCamArmDisarm_MembersInjector.injectApiClient(instance, provideApiManagerProvider.get());
    SmartCamArmDisarm_MembersInjector.injectTokenRepository(instance, tokenRepository());
    return instance;
  }

  /**
   * thingRepository() and homeRepository() each reach the cache module separately, so one
   * injection makes two database module calls.
   */
  @SuppressWarnings("unchecked")
  private DeviceSettingsFragment injectDeviceSettingsFragment(DeviceSettingsFragment instance) {
    DeviceSettingsFragment_MembersInjector.injectThingRepository(instance, thingRepository());
    DeviceSettingsFragment_MembersInjector.injectHomeRepository(instance, homeRepository());
    DeviceSettingsFragment_MembersInjector.injectTokenRepository(instance, tokenRepository());
    DeviceSettingsFragment_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
    return instance;
  }

  /**
   * Both values are built per call; neither touches the memoized network graph.
   */
  @SuppressWarnings("unchecked")
  private DeviceSettingsActivity injectDeviceSettingsActivity(DeviceSettingsActivity instance) {
    DeviceSettingsActivity_MembersInjector.injectSupportChatManager(instance, supportChatManger());
    DeviceSettingsActivity_MembersInjector.injectTenantManager(instance, tenantManager());
    return instance;
  }

  /**
   * Setters exist for only eight of the twenty modules; the other twelve always get a new default
   * instance in build().
   */
  public static final class Builder {
    private NeosAppModule neosAppModule;

    private ApiModule apiModule;

    private DataModule dataModule;

    private ServicesStateModule servicesStateModule;

    private PusherModule pusherModule;

    private AnalyticsModule analyticsModule;

    private ChatModule chatModule;

    private CacheModule cacheModule;

    private UserModule userModule;

    private BackendStatusModule backendStatusModule;

    private TenantModule tenantModule;

    private PublisherModule publisherModule;

    private NetworkModule networkModule;

    private RepositoriesModule repositoriesModule;

    private FirebaseConfigModule firebaseConfigModule;

    private CmsModule cmsModule;

    private InAppRatingModule inAppRatingModule;

    private AutoArmingModule autoArmingModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private GeofenceModule geofenceModule;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException immediately, so passing null cannot clear a
     * module already set.
     */
    public Builder neosAppModule(NeosAppModule neosAppModule) {
      this.neosAppModule = Preconditions.checkNotNull(neosAppModule);
      return this;
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    /**
     * Optional: if never set, build() creates a FirebaseConfigModule with its no-argument
     * constructor.
     */
    public Builder firebaseConfigModule(FirebaseConfigModule firebaseConfigModule) {
      this.firebaseConfigModule = Preconditions.checkNotNull(firebaseConfigModule);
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

    /**
     * Required: build() fails if no geofence module has been set.
     */
    public Builder geofenceModule(GeofenceModule geofenceModule) {
      this.geofenceModule = Preconditions.checkNotNull(geofenceModule);
      return this;
    }

    /**
     * Checks the five required modules (app, chat, network, repositories, geofence) in the order
     * they appear, throwing for the first one unset, and fills every other null module with a new
     * default; calling build() again makes a new component sharing the same module objects.
     */
    public NeosAppComponent build() {
      Preconditions.checkBuilderRequirement(neosAppModule, NeosAppModule.class);
      // A default is created only when the field is still null, so a module set through a setter
      // is never replaced.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (servicesStateModule == null) {
        this.servicesStateModule = new ServicesStateModule();
      }
      if (pusherModule == null) {
        this.pusherModule = new PusherModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // Required with no default; like the other checks, this throws an IllegalStateException
      // naming the class when the module is missing.
      Preconditions.checkBuilderRequirement(chatModule, ChatModule.class);
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (backendStatusModule == null) {
        this.backendStatusModule = new BackendStatusModule();
      }
      if (tenantModule == null) {
        this.tenantModule = new TenantModule();
      }
      if (publisherModule == null) {
        this.publisherModule = new PublisherModule();
      }
      // Network and repository modules are both required, as the authenticated and unauthenticated
      // clients and every repository depend on them.
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      Preconditions.checkBuilderRequirement(repositoriesModule, RepositoriesModule.class);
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
      Preconditions.checkBuilderRequirement(geofenceModule, GeofenceModule.class);
      // Argument order must match the constructor's parameter list exactly, since several
      // parameters are handed on to initialize in that same order.
      return new DaggerNeosAppComponent(neosAppModule, apiModule, dataModule, servicesStateModule, pusherModule, analyticsModule, chatModule, cacheModule, userModule, backendStatusModule, tenantModule, publisherModule, networkModule, repositoriesModule, firebaseConfigModule, cmsModule, inAppRatingModule, autoArmingModule, sharedPreferencesModule, geofenceModule);
    }
  }
}
