/*
 * Supplies RealmLocalDB to the graph. Each get() calls CacheModule.providesRealmLocalDB, so every
 * call returns a new object and nothing is cached.
 */
package uk.co.elnero.android.core_injection.modules.cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.elnero.android.core_data.db.RealmLocalDB;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheModule_ProvidesRealmLocalDBFactory implements Factory<RealmLocalDB> {
  private final CacheModule module;

  public CacheModule_ProvidesRealmLocalDBFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public RealmLocalDB get() {
    return providesRealmLocalDB(module);
  }

  public static CacheModule_ProvidesRealmLocalDBFactory create(CacheModule module) {
    return new CacheModule_ProvidesRealmLocalDBFactory(module);
  }

  // A null from the module throws NullPointerException with this message rather than reaching the
  // caller.
  public static RealmLocalDB providesRealmLocalDB(CacheModule instance) {
    return Preconditions.checkNotNull(instance.providesRealmLocalDB(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
