/*
 * Supplies a UserRepository to the Dagger graph through RepositoriesModule.provideUserRepository.
 * The factory keeps the module and three Providers, for the RealmLocalDB, the
 * NeosApiClientInterface and the PublisherManager, and create() just wraps them without resolving
 * any. On each get() the three providers are queried and their results are passed, with the
 * module, to the static provideUserRepository. That method rejects a null return with a
 * NullPointerException, so consumers of the binding never see null.
 */
package uk.co.elnero.android.core_injection.modules.repositories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoriesModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoriesModule module;

  private final Provider<RealmLocalDB> dbProvider;

  private final Provider<NeosApiClientInterface> apiProvider;

  private final Provider<PublisherManager> publisherManagerProvider;

  public RepositoriesModule_ProvideUserRepositoryFactory(RepositoriesModule module, Provider<RealmLocalDB> dbProvider, Provider<NeosApiClientInterface> apiProvider, Provider<PublisherManager> publisherManagerProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
    this.publisherManagerProvider = publisherManagerProvider;
  }

  @Override
  public UserRepository get() {
    // Java evaluates these arguments left to right, so the database is resolved before the API
    // client and the publisher manager, and a failure in one stops the rest.
    return provideUserRepository(module, dbProvider.get(), apiProvider.get(), publisherManagerProvider.get());
  }

  public static RepositoriesModule_ProvideUserRepositoryFactory create(RepositoriesModule module, Provider<RealmLocalDB> dbProvider, Provider<NeosApiClientInterface> apiProvider, Provider<PublisherManager> publisherManagerProvider) {
    return new RepositoriesModule_ProvideUserRepositoryFactory(module, dbProvider, apiProvider, publisherManagerProvider);
  }

  public static UserRepository provideUserRepository(RepositoriesModule instance, RealmLocalDB db, NeosApiClientInterface api, PublisherManager publisherManager) {
    return Preconditions.checkNotNull(instance.provideUserRepository(db, api, publisherManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
