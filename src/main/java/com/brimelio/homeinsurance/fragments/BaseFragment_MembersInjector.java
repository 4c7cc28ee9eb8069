/*
 * Copies one dependency into each of BaseFragment's fourteen injected fields. Each field has its
 * own Provider, held from construction; injectMembers asks every provider for a value and hands it
 * to the matching static setter. Nothing is cached here, so whether two fragments share an
 * instance depends only on what each provider returns from get(). The class sits in BaseFragment's
 * package because the fields it writes are protected, which Java opens only to the same package
 * and to subclasses.
 */
package com.brimelio.homeinsurance.fragments;

import com.brimelio.homeinsurance.backend.requests.client.ApiClient;
import com.brimelio.homeinsurance.data.DataManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager;
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingManager;
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface;
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger;
import uk.co.elnero.android.core_tenant.TenantManager;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * One provider per injected field, kept final so every injectMembers call reads from the same
   * sources.
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<ServicesStateManager> servicesStateManagerProvider;

  private final Provider<SupportChatManger> supportChatProvider;

  private final Provider<TenantManager> tenantManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<InAppRatingManager> inAppRatingManagerProvider;

  private final Provider<AutoArmingManager> autoArmingManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SharedPreferencesInterface> sharedPreferencesInterfaceProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  /**
   * Every parameter has a distinct type, so mixing up the order fails to compile; none is checked
   * for null here.
   */
  public BaseFragment_MembersInjector(Provider<ApiClient> apiClientProvider, Provider<DataManager> dataManagerProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<ServicesStateManager> servicesStateManagerProvider, Provider<SupportChatManger> supportChatProvider, Provider<TenantManager> tenantManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<ContentRepository> contentRepositoryProvider, Provider<InAppRatingManager> inAppRatingManagerProvider, Provider<AutoArmingManager> autoArmingManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<SubscriptionRepository> subscriptionRepositoryProvider, Provider<SharedPreferencesInterface> sharedPreferencesInterfaceProvider, Provider<HomeRepository> homeRepositoryProvider) {
    // Only stores the providers; no get() is called until injectMembers, so building the injector
    // does no lookups.
    this.apiClientProvider = apiClientProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.servicesStateManagerProvider = servicesStateManagerProvider;
    this.supportChatProvider = supportChatProvider;
    this.tenantManagerProvider = tenantManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.inAppRatingManagerProvider = inAppRatingManagerProvider;
    this.autoArmingManagerProvider = autoArmingManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.sharedPreferencesInterfaceProvider = sharedPreferencesInterfaceProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  /**
   * Static factory that only forwards to the constructor and returns the MembersInjector
   * interface, so callers depend on nothing else of this class.
   */
  public static MembersInjector<BaseFragment> create(Provider<ApiClient> apiClientProvider, Provider<DataManager> dataManagerProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<ServicesStateManager> servicesStateManagerProvider, Provider<SupportChatManger> supportChatProvider, Provider<TenantManager> tenantManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<ContentRepository> contentRepositoryProvider, Provider<InAppRatingManager> inAppRatingManagerProvider, Provider<AutoArmingManager> autoArmingManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<SubscriptionRepository> subscriptionRepositoryProvider, Provider<SharedPreferencesInterface> sharedPreferencesInterfaceProvider, Provider<HomeRepository> homeRepositoryProvider) {
    return new BaseFragment_MembersInjector(apiClientProvider, dataManagerProvider, tokenRepositoryProvider, servicesStateManagerProvider, supportChatProvider, tenantManagerProvider, userRepositoryProvider, contentRepositoryProvider, inAppRatingManagerProvider, autoArmingManagerProvider, analyticsManagerProvider, subscriptionRepositoryProvider, sharedPreferencesInterfaceProvider, homeRepositoryProvider);
  }

  /**
   * get() is called once per field on every injection; if a provider throws, the fields set before
   * it stay set and those after it stay null.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    // Order follows the field declarations in BaseFragment; no setter reads another field, so the
    // order matters only for which fields are set when a provider fails.
    injectApiClient(instance, apiClientProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectTokenRepository(instance, tokenRepositoryProvider.get());
    injectServicesStateManager(instance, servicesStateManagerProvider.get());
    injectSupportChat(instance, supportChatProvider.get());
    injectTenantManager(instance, tenantManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectContentRepository(instance, contentRepositoryProvider.get());
    injectInAppRatingManager(instance, inAppRatingManagerProvider.get());
    injectAutoArmingManager(instance, autoArmingManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    injectSharedPreferencesInterface(instance, sharedPreferencesInterfaceProvider.get());
    injectHomeRepository(instance, homeRepositoryProvider.get());
  }

  /**
   * Each static setter writes a single field with no checks, so it can also be called on its own
   * to set or replace one dependency without touching the rest.
   */
  public static void injectApiClient(BaseFragment instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  /**
   * sendAnalyticsDataEventContainsUserData reads the current user through this field, so it must
   * be set before that method runs.
   */
  public static void injectDataManager(BaseFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectTokenRepository(BaseFragment instance, TokenRepository tokenRepository) {
    instance.tokenRepository = tokenRepository;
  }

  public static void injectServicesStateManager(BaseFragment instance, ServicesStateManager servicesStateManager) {
    instance.servicesStateManager = servicesStateManager;
  }

  public static void injectSupportChat(BaseFragment instance, SupportChatManger supportChat) {
    instance.supportChat = supportChat;
  }

  public static void injectTenantManager(BaseFragment instance, TenantManager tenantManager) {
    instance.tenantManager = tenantManager;
  }

  public static void injectUserRepository(BaseFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectContentRepository(BaseFragment instance, ContentRepository contentRepository) {
    instance.contentRepository = contentRepository;
  }

  public static void injectInAppRatingManager(BaseFragment instance, InAppRatingManager inAppRatingManager) {
    instance.inAppRatingManager = inAppRatingManager;
  }

  public static void injectAutoArmingManager(BaseFragment instance, AutoArmingManager autoArmingManager) {
    instance.autoArmingManager = autoArmingManager;
  }

  /**
   * The other field that sendAnalyticsDataEventContainsUserData uses; if it is left unset, that
   * method fails with a NullPointerException.
   */
  public static void injectAnalyticsManager(BaseFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectSubscriptionRepository(BaseFragment instance, SubscriptionRepository subscriptionRepository) {
    instance.subscriptionRepository = subscriptionRepository;
  }

  public static void injectSharedPreferencesInterface(BaseFragment instance, SharedPreferencesInterface sharedPreferencesInterface) {
    instance.sharedPreferencesInterface = sharedPreferencesInterface;
  }

  /**
   * Set last, so it is the field left null by a failure in any earlier provider.
   */
  public static void injectHomeRepository(BaseFragment instance, HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }
}
