/*
 * Supplies ServicesStateManager to the Dagger graph by calling
 * ServicesStateModule.providesServicesStateManager with the Application from its Provider. The
 * module method builds a new manager on every call, and each new manager registers two broadcast
 * receivers. The single shared instance comes from the @Singleton scope on the binding, not from
 * this factory.
 */
package uk.co.elnero.android.core_injection.modules.servicesstate;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesStateModule_ProvidesServicesStateManagerFactory implements Factory<ServicesStateManager> {
  private final ServicesStateModule module;

  private final Provider<Application> applicationProvider;

  public ServicesStateModule_ProvidesServicesStateManagerFactory(ServicesStateModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ServicesStateManager get() {
    // Each direct call to get() therefore constructs another manager and registers another pair of
    // receivers.
    return providesServicesStateManager(module, applicationProvider.get());
  }

  public static ServicesStateModule_ProvidesServicesStateManagerFactory create(ServicesStateModule module, Provider<Application> applicationProvider) {
    return new ServicesStateModule_ProvidesServicesStateManagerFactory(module, applicationProvider);
  }

  public static ServicesStateManager providesServicesStateManager(ServicesStateModule instance, Application application) {
    return Preconditions.checkNotNull(instance.providesServicesStateManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
