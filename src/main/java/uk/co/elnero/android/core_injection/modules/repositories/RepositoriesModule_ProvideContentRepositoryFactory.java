/*
 * Supplies ContentRepository to the graph. get() resolves a CDAClient from its provider and calls
 * RepositoriesModule.provideContentRepository. The binding is unscoped, so every get() returns a
 * new ContentRepository, and since CmsModule's CDAClient provider is unscoped too, each repository
 * is built with its own client.
 */
package uk.co.elnero.android.core_injection.modules.repositories;

import com.contentful.java.cda.CDAClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoriesModule_ProvideContentRepositoryFactory implements Factory<ContentRepository> {
  private final RepositoriesModule module;

  // Resolved on each get(), not when the factory is built.
  private final Provider<CDAClient> cdaClientProvider;

  public RepositoriesModule_ProvideContentRepositoryFactory(RepositoriesModule module, Provider<CDAClient> cdaClientProvider) {
    this.module = module;
    this.cdaClientProvider = cdaClientProvider;
  }

  @Override
  public ContentRepository get() {
    return provideContentRepository(module, cdaClientProvider.get());
  }

  public static RepositoriesModule_ProvideContentRepositoryFactory create(RepositoriesModule module, Provider<CDAClient> cdaClientProvider) {
    return new RepositoriesModule_ProvideContentRepositoryFactory(module, cdaClientProvider);
  }

  // A null result throws NullPointerException with the message below instead of being injected.
  public static ContentRepository provideContentRepository(RepositoriesModule instance, CDAClient cdaClient) {
    return Preconditions.checkNotNull(instance.provideContentRepository(cdaClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
