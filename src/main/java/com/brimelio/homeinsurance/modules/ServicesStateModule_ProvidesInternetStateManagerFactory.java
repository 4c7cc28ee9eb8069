/*
 * Supplies the ServicesStateManager to Dagger: get() resolves the Application from its provider
 * and passes it to ServicesStateModule.providesInternetStateManager, which builds the manager.
 */
package com.brimelio.homeinsurance.modules;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesStateModule_ProvidesInternetStateManagerFactory implements Factory<ServicesStateManager> {
  private final ServicesStateModule module;

  private final Provider<Application> applicationProvider;

  public ServicesStateModule_ProvidesInternetStateManagerFactory(ServicesStateModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ServicesStateManager get() {
    // The Application is fetched on every call and a new manager is built each time, unless the
    // component scopes this factory as the module's @Singleton asks.
    return providesInternetStateManager(module, applicationProvider.get());
  }

  public static ServicesStateModule_ProvidesInternetStateManagerFactory create(ServicesStateModule module, Provider<Application> applicationProvider) {
    return new ServicesStateModule_ProvidesInternetStateManagerFactory(module, applicationProvider);
  }

  public static ServicesStateManager providesInternetStateManager(ServicesStateModule instance, Application application) {
    // Throws with the message shown if the module returns null; this static form serves callers
    // that already hold the Application.
    return Preconditions.checkNotNull(instance.providesInternetStateManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
