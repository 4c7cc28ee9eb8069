/*
 * Supplies PublisherManager to the graph. get() resolves the Application and calls
 * PublisherModule.providesPublisherManager, which wraps it in a new PublisherManager. The factory
 * keeps no instance, so one shared manager depends on the @Singleton scope on the module method.
 */
package uk.co.elnero.android.core_injection.modules.publisher;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PublisherModule_ProvidesPublisherManagerFactory implements Factory<PublisherManager> {
  private final PublisherModule module;

  // Looked up on each get(), not at construction.
  private final Provider<Application> applicationProvider;

  public PublisherModule_ProvidesPublisherManagerFactory(PublisherModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PublisherManager get() {
    return providesPublisherManager(module, applicationProvider.get());
  }

  public static PublisherModule_ProvidesPublisherManagerFactory create(PublisherModule module, Provider<Application> applicationProvider) {
    return new PublisherModule_ProvidesPublisherManagerFactory(module, applicationProvider);
  }

  // A null result throws NullPointerException with the message below instead of being injected.
  public static PublisherManager providesPublisherManager(PublisherModule instance, Application application) {
    return Preconditions.checkNotNull(instance.providesPublisherManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
