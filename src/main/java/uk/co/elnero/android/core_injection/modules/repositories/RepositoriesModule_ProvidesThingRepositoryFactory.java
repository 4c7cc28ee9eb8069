/*
 * Supplies a ThingRepository to the Dagger graph via RepositoriesModule.providesThingRepository.
 * It stores the module and Providers for RealmLocalDB and NeosApiClientInterface at create() time
 * without resolving them. get() resolves the database, then the API client, and passes both with
 * the module to the static providesThingRepository. That static method turns a null return from
 * the module into a NullPointerException, so the binding is never null.
 */
package uk.co.elnero.android.core_injection.modules.repositories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoriesModule_ProvidesThingRepositoryFactory implements Factory<ThingRepository> {
  private final RepositoriesModule module;

  private final Provider<RealmLocalDB> dbProvider;

  private final Provider<NeosApiClientInterface> apiProvider;

  public RepositoriesModule_ProvidesThingRepositoryFactory(RepositoriesModule module, Provider<RealmLocalDB> dbProvider, Provider<NeosApiClientInterface> apiProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ThingRepository get() {
    return providesThingRepository(module, dbProvider.get(), apiProvider.get());
  }

  public static RepositoriesModule_ProvidesThingRepositoryFactory create(RepositoriesModule module, Provider<RealmLocalDB> dbProvider, Provider<NeosApiClientInterface> apiProvider) {
    return new RepositoriesModule_ProvidesThingRepositoryFactory(module, dbProvider, apiProvider);
  }

  public static ThingRepository providesThingRepository(RepositoriesModule instance, RealmLocalDB db, NeosApiClientInterface api) {
    // Static, so it can be called with both dependencies already in hand, without building the
    // factory.
    return Preconditions.checkNotNull(instance.providesThingRepository(db, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
