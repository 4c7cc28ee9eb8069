/*
 * Supplies the SchedulersProvider to Dagger straight from ApiModule.provideSchedulersProvider,
 * which takes no inputs, so this factory holds only the module. Both get() and the static
 * provideSchedulersProvider call the module anew each time and throw with the message shown if it
 * returns null.
 */
package com.brimelio.homeinsurance.modules;

import com.brimelio.homeinsurance.backend.requests.SchedulersProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideSchedulersProviderFactory implements Factory<SchedulersProvider> {
  private final ApiModule module;

  public ApiModule_ProvideSchedulersProviderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideSchedulersProvider(module);
  }

  public static ApiModule_ProvideSchedulersProviderFactory create(ApiModule module) {
    return new ApiModule_ProvideSchedulersProviderFactory(module);
  }

  public static SchedulersProvider provideSchedulersProvider(ApiModule instance) {
    return Preconditions.checkNotNull(instance.provideSchedulersProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
