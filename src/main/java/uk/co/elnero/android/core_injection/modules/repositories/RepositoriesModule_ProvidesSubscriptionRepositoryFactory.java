/*
 * Creates a SubscriptionRepository by passing a RealmLocalDB from an injected Provider into
 * RepositoriesModule, exposed as a Dagger Factory. get() resolves the database, then the static
 * provide method calls the module and throws a NullPointerException when it returns null. The
 * provider field is named localDBProvider while the static method's parameter is named
 * realmLocalDB; both carry the same RealmLocalDB value.
 */
package uk.co.elnero.android.core_injection.modules.repositories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoriesModule_ProvidesSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
  private final RepositoriesModule module;

  private final Provider<RealmLocalDB> localDBProvider;

  public RepositoriesModule_ProvidesSubscriptionRepositoryFactory(RepositoriesModule module,
      Provider<RealmLocalDB> localDBProvider) {
    this.module = module;
    this.localDBProvider = localDBProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // No repository is cached, so each call resolves the database again and re-enters the module.
    return providesSubscriptionRepository(module, localDBProvider.get());
  }

  public static RepositoriesModule_ProvidesSubscriptionRepositoryFactory create(
      RepositoriesModule module, Provider<RealmLocalDB> localDBProvider) {
    return new RepositoriesModule_ProvidesSubscriptionRepositoryFactory(module, localDBProvider);
  }

  public static SubscriptionRepository providesSubscriptionRepository(RepositoriesModule instance,
      RealmLocalDB realmLocalDB) {
    return Preconditions.checkNotNull(instance.providesSubscriptionRepository(realmLocalDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
