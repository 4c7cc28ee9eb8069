/*
 * Yields the CDAClient that CmsModule returns, as a Dagger Factory with no other inputs. get()
 * forwards to the static provide method, which calls the module with no arguments and throws a
 * NullPointerException if it returns null. Nothing is cached, so each get() runs the module method
 * again.
 */
package uk.co.elnero.android.core_injection.modules.cms;

import com.contentful.java.cda.CDAClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CmsModule_ProvideCmsClient$core_injection_neosProductionReleaseFactory implements Factory<CDAClient> {
  private final CmsModule module;

  public CmsModule_ProvideCmsClient$core_injection_neosProductionReleaseFactory(CmsModule module) {
    this.module = module;
  }

  @Override
  public CDAClient get() {
    return provideCmsClient$core_injection_neosProductionRelease(module);
  }

  public static CmsModule_ProvideCmsClient$core_injection_neosProductionReleaseFactory create(
      CmsModule module) {
    return new CmsModule_ProvideCmsClient$core_injection_neosProductionReleaseFactory(module);
  }

  // Usable without a factory instance, with the same null check that get() applies.
  public static CDAClient provideCmsClient$core_injection_neosProductionRelease(CmsModule instance) {
    return Preconditions.checkNotNull(instance.provideCmsClient$core_injection_neosProductionRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
