/*
 * Builds a StaticDataRepository from RepositoriesModule out of a RealmLocalDB and a
 * NeosApiClientInterface, each supplied by an injected Provider, as a Dagger Factory. get()
 * resolves both providers and passes them to the static provide method, which calls the module and
 * throws a NullPointerException on a null repository. The three collaborators are final fields set
 * once, by the constructor or by create(). No repository is stored between calls.
 */
package uk.co.elnero.android.core_injection.modules.repositories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.StaticDataRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoriesModule_ProvideStaticDataRepositoryFactory implements Factory<StaticDataRepository> {
  private final RepositoriesModule module;

  private final Provider<RealmLocalDB> realmLocalDBProvider;

  private final Provider<NeosApiClientInterface> neosApiClientInterfaceProvider;

  public RepositoriesModule_ProvideStaticDataRepositoryFactory(RepositoriesModule module,
      Provider<RealmLocalDB> realmLocalDBProvider,
      Provider<NeosApiClientInterface> neosApiClientInterfaceProvider) {
    this.module = module;
    this.realmLocalDBProvider = realmLocalDBProvider;
    this.neosApiClientInterfaceProvider = neosApiClientInterfaceProvider;
  }

  @Override
  public StaticDataRepository get() {
    // Arguments are evaluated left to right, so the RealmLocalDB provider runs before the API
    // client provider. If either throws, the module method is never called.
    return provideStaticDataRepository(module, realmLocalDBProvider.get(), neosApiClientInterfaceProvider.get());
  }

  public static RepositoriesModule_ProvideStaticDataRepositoryFactory create(
      RepositoriesModule module, Provider<RealmLocalDB> realmLocalDBProvider,
      Provider<NeosApiClientInterface> neosApiClientInterfaceProvider) {
    return new RepositoriesModule_ProvideStaticDataRepositoryFactory(module, realmLocalDBProvider, neosApiClientInterfaceProvider);
  }

  public static StaticDataRepository provideStaticDataRepository(RepositoriesModule instance,
      RealmLocalDB realmLocalDB, NeosApiClientInterface neosApiClientInterface) {
    return Preconditions.checkNotNull(instance.provideStaticDataRepository(realmLocalDB, neosApiClientInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
