/*
 * Supplies the Application object from ApplicationModule through Dagger's Factory interface. get()
 * delegates to the static provide method, which calls the module and rejects a null result.
 * create() and the public constructor build equal factories. The module is the only state, fixed
 * at construction, and no result is kept between calls.
 */
package uk.co.elnero.android.core_injection.modules.application;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideApplicationContext$core_injection_neosProductionReleaseFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContext$core_injection_neosProductionReleaseFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplicationContext$core_injection_neosProductionRelease(module);
  }

  public static ApplicationModule_ProvideApplicationContext$core_injection_neosProductionReleaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContext$core_injection_neosProductionReleaseFactory(module);
  }

  // Callable without a factory instance. A null from the module raises a NullPointerException
  // carrying the message below.
  public static Application provideApplicationContext$core_injection_neosProductionRelease(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideApplicationContext$core_injection_neosProductionRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
