/*
 * Assembles a HomeRepository through RepositoriesModule from four inputs, each coming from its own
 * injected Provider: an Application, a RealmLocalDB, a NeosApiClientInterface and a
 * PublisherManager. The class is a Dagger Factory. get() resolves all four providers and hands
 * them to the static provide method, which calls the module and turns a null result into a
 * NullPointerException. The constructor and create() take the providers in the same order as the
 * module method's parameters. Nothing is cached, so every get() repeats all four lookups and the
 * module call.
 */
package uk.co.elnero.android.core_injection.modules.repositories;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface;
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoriesModule_ProvidesHomeRepositoryFactory implements Factory<HomeRepository> {
  private final RepositoriesModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<RealmLocalDB> realmLocalDBProvider;

  private final Provider<NeosApiClientInterface> neosApiClientInterfaceProvider;

  private final Provider<PublisherManager> publisherManagerProvider;

  public RepositoriesModule_ProvidesHomeRepositoryFactory(RepositoriesModule module,
      Provider<Application> applicationProvider, Provider<RealmLocalDB> realmLocalDBProvider,
      Provider<NeosApiClientInterface> neosApiClientInterfaceProvider,
      Provider<PublisherManager> publisherManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.realmLocalDBProvider = realmLocalDBProvider;
    this.neosApiClientInterfaceProvider = neosApiClientInterfaceProvider;
    this.publisherManagerProvider = publisherManagerProvider;
  }

  @Override
  public HomeRepository get() {
    // The four get() calls run left to right: application, realmLocalDB, API client, publisher. If
    // the third throws, for example, the publisher provider is never asked and the module is not
    // called.
    return providesHomeRepository(module, applicationProvider.get(), realmLocalDBProvider.get(), neosApiClientInterfaceProvider.get(), publisherManagerProvider.get());
  }

  public static RepositoriesModule_ProvidesHomeRepositoryFactory create(RepositoriesModule module,
      Provider<Application> applicationProvider, Provider<RealmLocalDB> realmLocalDBProvider,
      Provider<NeosApiClientInterface> neosApiClientInterfaceProvider,
      Provider<PublisherManager> publisherManagerProvider) {
    return new RepositoriesModule_ProvidesHomeRepositoryFactory(module, applicationProvider, realmLocalDBProvider, neosApiClientInterfaceProvider, publisherManagerProvider);
  }

  // Lets a caller that already holds the four values build the repository, with the same null
  // check.
  public static HomeRepository providesHomeRepository(RepositoriesModule instance,
      Application app, RealmLocalDB realmLocalDB, NeosApiClientInterface neosApiClientInterface,
      PublisherManager publisherManager) {
    return Preconditions.checkNotNull(instance.providesHomeRepository(app, realmLocalDB, neosApiClientInterface, publisherManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
