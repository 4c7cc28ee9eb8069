/*
 * Supplies TenantManager objects to a Dagger graph. get() fetches an Application from
 * contextProvider and passes it, through the static helper, to TenantModule's provider method.
 * Nothing is cached here, so every get() call asks the module again.
 */
package uk.co.elnero.android.core_injection.modules.tenant;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_tenant.TenantManager;

public final class TenantModule_ProvidesTenantManager$core_injection_neosProductionReleaseFactory implements Factory<TenantManager> {
  private final TenantModule module;

  private final Provider<Application> contextProvider;

  public TenantModule_ProvidesTenantManager$core_injection_neosProductionReleaseFactory(
      TenantModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TenantManager get() {
    // contextProvider.get() runs before the module method on each call, so the context is resolved
    // fresh every time.
    return providesTenantManager$core_injection_neosProductionRelease(module, contextProvider.get());
  }

  public static TenantModule_ProvidesTenantManager$core_injection_neosProductionReleaseFactory create(
      TenantModule module, Provider<Application> contextProvider) {
    return new TenantModule_ProvidesTenantManager$core_injection_neosProductionReleaseFactory(module, contextProvider);
  }

  public static TenantManager providesTenantManager$core_injection_neosProductionRelease(
      TenantModule instance, Application context) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so callers never receive null.
    return Preconditions.checkNotNull(instance.providesTenantManager$core_injection_neosProductionRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
