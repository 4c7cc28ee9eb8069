/*
 * Supplies the ShopRepositoryInterface binding by delegating to
 * RepositoriesModule.providesBasketRepository, so whatever object that method returns is what
 * every consumer of the interface receives. The factory holds the module plus Providers for
 * NeosApiClientInterface and SharedPreferencesInterface, and create() stores them untouched. Each
 * get() resolves both providers and calls the static providesBasketRepository, which throws a
 * NullPointerException if the module returns null.
 */
package uk.co.elnero.android.core_injection.modules.repositories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.shop.ShopRepositoryInterface;
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoriesModule_ProvidesBasketRepositoryFactory implements Factory<ShopRepositoryInterface> {
  private final RepositoriesModule module;

  private final Provider<NeosApiClientInterface> apiProvider;

  private final Provider<SharedPreferencesInterface> prefsProvider;

  public RepositoriesModule_ProvidesBasketRepositoryFactory(RepositoriesModule module, Provider<NeosApiClientInterface> apiProvider, Provider<SharedPreferencesInterface> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ShopRepositoryInterface get() {
    // Both providers are looked up again on every get(); any reuse of instances depends on how
    // those providers are scoped.
    return providesBasketRepository(module, apiProvider.get(), prefsProvider.get());
  }

  public static RepositoriesModule_ProvidesBasketRepositoryFactory create(RepositoriesModule module, Provider<NeosApiClientInterface> apiProvider, Provider<SharedPreferencesInterface> prefsProvider) {
    return new RepositoriesModule_ProvidesBasketRepositoryFactory(module, apiProvider, prefsProvider);
  }

  public static ShopRepositoryInterface providesBasketRepository(RepositoriesModule instance, NeosApiClientInterface api, SharedPreferencesInterface prefs) {
    return Preconditions.checkNotNull(instance.providesBasketRepository(api, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
