/*
 * Supplies the Application to Dagger by asking NeosAppModule for it; because the module only
 * returns the instance it was built with, every get() yields that same object. A module built with
 * null makes both get() and the static providesApplication throw with the message shown.
 */
package com.brimelio.homeinsurance.modules;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NeosAppModule_ProvidesApplicationFactory implements Factory<Application> {
  private final NeosAppModule module;

  public NeosAppModule_ProvidesApplicationFactory(NeosAppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return providesApplication(module);
  }

  public static NeosAppModule_ProvidesApplicationFactory create(NeosAppModule module) {
    return new NeosAppModule_ProvidesApplicationFactory(module);
  }

  public static Application providesApplication(NeosAppModule instance) {
    return Preconditions.checkNotNull(instance.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
