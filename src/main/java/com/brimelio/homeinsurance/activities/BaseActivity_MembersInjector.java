/*
 * Fills the dependency fields of a BaseActivity from sixteen javax.inject Providers, following
 * Dagger's MembersInjector contract. The constructor, or the create factory, only stores the
 * providers, and nothing is fetched until injectMembers runs. injectMembers then calls get() once
 * on each provider, in the field order below, and passes each result to a static inject method
 * that writes one field of the activity. Those static methods can also be called on their own to
 * set a single field. Whether two activities receive the same object depends on how each provider
 * is scoped, not on this class.
 */
package com.brimelio.homeinsurance.activities;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import com.brimelio.homeinsurance.managers.BackendStatusManager;
import com.brimelio.homeinsurance.receivers.PusherReceiver;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingManager;
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.StaticDataRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_tenant.TenantManager;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Each provider field is final and set once in the constructor, so one injector always draws
   * from the same sixteen sources. Calling get() waits until injectMembers, so building the
   * injector builds none of the dependencies.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PusherReceiver> pusherReceiverProvider;

  private final Provider<ServicesStateManager> servicesStateManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SupportChatManger> supportChatProvider;

  private final Provider<BackendStatusManager> backendStatusManagerProvider;

  private final Provider<TenantManager> tenantManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<StaticDataRepository> staticDataRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<InAppRatingManager> inAppRatingManagerProvider;

  private final Provider<AutoArmingManager> autoArmingManagerProvider;

  private final Provider<SharedPreferencesInterface> sharedPreferencesInterfaceProvider;

  /**
   * The providers are assigned without null checks. A null provider is only noticed when
   * injectMembers calls get() on it and throws NullPointerException.
   */
  public BaseActivity_MembersInjector(Provider<ApiClient> apiClientProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PusherReceiver> pusherReceiverProvider,
      Provider<ServicesStateManager> servicesStateManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SupportChatManger> supportChatProvider,
      Provider<BackendStatusManager> backendStatusManagerProvider,
      Provider<TenantManager> tenantManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<StaticDataRepository> staticDataRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<InAppRatingManager> inAppRatingManagerProvider,
      Provider<AutoArmingManager> autoArmingManagerProvider,
      Provider<SharedPreferencesInterface> sharedPreferencesInterfaceProvider) {
    this.apiClientProvider = apiClientProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pusherReceiverProvider = pusherReceiverProvider;
    this.servicesStateManagerProvider = servicesStateManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.supportChatProvider = supportChatProvider;
    this.backendStatusManagerProvider = backendStatusManagerProvider;
    this.tenantManagerProvider = tenantManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.staticDataRepositoryProvider = staticDataRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.inAppRatingManagerProvider = inAppRatingManagerProvider;
    this.autoArmingManagerProvider = autoArmingManagerProvider;
    this.sharedPreferencesInterfaceProvider = sharedPreferencesInterfaceProvider;
  }

  /**
   * Takes its parameters in the same order as the constructor. Every parameter has a distinct
   * Provider type, so passing two of them in swapped order fails to compile rather than wiring the
   * wrong dependency.
   */
  public static MembersInjector<BaseActivity> create(Provider<ApiClient> apiClientProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PusherReceiver> pusherReceiverProvider,
      Provider<ServicesStateManager> servicesStateManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SupportChatManger> supportChatProvider,
      Provider<BackendStatusManager> backendStatusManagerProvider,
      Provider<TenantManager> tenantManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<StaticDataRepository> staticDataRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<InAppRatingManager> inAppRatingManagerProvider,
      Provider<AutoArmingManager> autoArmingManagerProvider,
      Provider<SharedPreferencesInterface> sharedPreferencesInterfaceProvider) {
    // Builds a new injector on every call with no caching, so two calls give two independent
    // injectors over the same providers.
    return new BaseActivity_MembersInjector(apiClientProvider, dataManagerProvider, pusherReceiverProvider, servicesStateManagerProvider, analyticsManagerProvider, supportChatProvider, backendStatusManagerProvider, tenantManagerProvider, userRepositoryProvider, tokenRepositoryProvider, firebaseRemoteConfigProvider, staticDataRepositoryProvider, contentRepositoryProvider, inAppRatingManagerProvider, autoArmingManagerProvider, sharedPreferencesInterfaceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectApiClient(instance, apiClientProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectPusherReceiver(instance, pusherReceiverProvider.get());
    injectServicesStateManager(instance, servicesStateManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectSupportChat(instance, supportChatProvider.get());
    injectBackendStatusManager(instance, backendStatusManagerProvider.get());
    injectTenantManager(instance, tenantManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectTokenRepository(instance, tokenRepositoryProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    injectStaticDataRepository(instance, staticDataRepositoryProvider.get());
    injectContentRepository(instance, contentRepositoryProvider.get());
    injectInAppRatingManager(instance, inAppRatingManagerProvider.get());
    injectAutoArmingManager(instance, autoArmingManagerProvider.get());
    injectSharedPreferencesInterface(instance, sharedPreferencesInterfaceProvider.get());
  }

  /**
   * Writes the field directly, so BaseActivity's field must stay visible from this package, and
   * making it private breaks this assignment. There is no null check, so a null argument simply
   * clears the field.
   */
  public static void injectApiClient(BaseActivity instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectDataManager(BaseActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPusherReceiver(BaseActivity instance, PusherReceiver pusherReceiver) {
    instance.pusherReceiver = pusherReceiver;
  }

  public static void injectServicesStateManager(BaseActivity instance,
      ServicesStateManager servicesStateManager) {
    instance.servicesStateManager = servicesStateManager;
  }

  public static void injectAnalyticsManager(BaseActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Like every inject method here, this overwrites any value already in the field, so a later call
   * replaces the one set by injectMembers.
   */
  public static void injectSupportChat(BaseActivity instance, SupportChatManger supportChat) {
    instance.supportChat = supportChat;
  }

  public static void injectBackendStatusManager(BaseActivity instance,
      BackendStatusManager backendStatusManager) {
    instance.backendStatusManager = backendStatusManager;
  }

  public static void injectTenantManager(BaseActivity instance, TenantManager tenantManager) {
    instance.tenantManager = tenantManager;
  }

  public static void injectUserRepository(BaseActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectTokenRepository(BaseActivity instance,
      TokenRepository tokenRepository) {
    instance.tokenRepository = tokenRepository;
  }

  /**
   * The config object is stored exactly as the provider gives it. This method does not fetch or
   * activate any config values.
   */
  public static void injectFirebaseRemoteConfig(BaseActivity instance,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static void injectStaticDataRepository(BaseActivity instance,
      StaticDataRepository staticDataRepository) {
    instance.staticDataRepository = staticDataRepository;
  }

  public static void injectContentRepository(BaseActivity instance,
      ContentRepository contentRepository) {
    instance.contentRepository = contentRepository;
  }

  public static void injectInAppRatingManager(BaseActivity instance,
      InAppRatingManager inAppRatingManager) {
    instance.inAppRatingManager = inAppRatingManager;
  }

  public static void injectAutoArmingManager(BaseActivity instance,
      AutoArmingManager autoArmingManager) {
    instance.autoArmingManager = autoArmingManager;
  }

  /**
   * These setters are public and static, so code holding its own activity instance can set or
   * replace one dependency without supplying all sixteen providers.
   */
  public static void injectSharedPreferencesInterface(BaseActivity instance,
      SharedPreferencesInterface sharedPreferencesInterface) {
    instance.sharedPreferencesInterface = sharedPreferencesInterface;
  }
}
