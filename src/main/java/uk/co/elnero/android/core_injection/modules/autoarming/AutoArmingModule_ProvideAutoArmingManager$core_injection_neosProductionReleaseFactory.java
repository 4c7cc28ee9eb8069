/*
 * Produces an AutoArmingManager by feeding a Context from an injected Provider into
 * AutoArmingModule, exposed as a Dagger Factory. get() resolves the Context, then the static
 * provide method calls the module and rejects null with a NullPointerException. The same static
 * method serves callers that already hold a module and a Context. Both collaborators are final
 * fields set once, and the factory stores no produced manager.
 */
package uk.co.elnero.android.core_injection.modules.autoarming;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoArmingModule_ProvideAutoArmingManager$core_injection_neosProductionReleaseFactory implements Factory<AutoArmingManager> {
  private final AutoArmingModule module;

  private final Provider<Context> contextProvider;

  public AutoArmingModule_ProvideAutoArmingManager$core_injection_neosProductionReleaseFactory(
      AutoArmingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AutoArmingManager get() {
    return provideAutoArmingManager$core_injection_neosProductionRelease(module, contextProvider.get());
  }

  public static AutoArmingModule_ProvideAutoArmingManager$core_injection_neosProductionReleaseFactory create(
      AutoArmingModule module, Provider<Context> contextProvider) {
    return new AutoArmingModule_ProvideAutoArmingManager$core_injection_neosProductionReleaseFactory(module, contextProvider);
  }

  // Receives an already-resolved Context, so no provider lookup happens on this path.
  public static AutoArmingManager provideAutoArmingManager$core_injection_neosProductionRelease(
      AutoArmingModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAutoArmingManager$core_injection_neosProductionRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
