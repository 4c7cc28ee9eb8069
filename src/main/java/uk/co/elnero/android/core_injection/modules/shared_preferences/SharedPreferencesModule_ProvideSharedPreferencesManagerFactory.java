/*
 * Supplies the SharedPreferencesInterface binding by calling
 * SharedPreferencesModule.provideSharedPreferencesManager with the Application taken from its
 * Provider. create() stores the module and the provider. get() resolves the Application and
 * delegates to the static method, which throws a NullPointerException if the module returns null.
 * Because the module method constructs a SharedPreferencesManager each time and is unscoped, every
 * get() yields a new object.
 */
package uk.co.elnero.android.core_injection.modules.shared_preferences;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPreferencesModule_ProvideSharedPreferencesManagerFactory implements Factory<SharedPreferencesInterface> {
  private final SharedPreferencesModule module;

  private final Provider<Application> applicationProvider;

  public SharedPreferencesModule_ProvideSharedPreferencesManagerFactory(SharedPreferencesModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferencesInterface get() {
    return provideSharedPreferencesManager(module, applicationProvider.get());
  }

  public static SharedPreferencesModule_ProvideSharedPreferencesManagerFactory create(SharedPreferencesModule module, Provider<Application> applicationProvider) {
    return new SharedPreferencesModule_ProvideSharedPreferencesManagerFactory(module, applicationProvider);
  }

  public static SharedPreferencesInterface provideSharedPreferencesManager(SharedPreferencesModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideSharedPreferencesManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
