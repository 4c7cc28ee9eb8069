/*
 * Supplies UserManager objects to a Dagger graph. get() takes a RealmLocalDB from
 * realmLocalDBProvider and hands it to UserModule's provider method through the static helper,
 * which can also be called directly without a factory instance. Nothing is cached here, and a null
 * result from the module throws NullPointerException instead of being returned.
 */
package uk.co.elnero.android.core_injection.modules.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnero.android.core_data.db.RealmLocalDB;
import uk.co.elnero.android.core_data.user.UserManager;

public final class UserModule_ProvideUserManager$core_injection_neosProductionReleaseFactory implements Factory<UserManager> {
  private final UserModule module;

  private final Provider<RealmLocalDB> realmLocalDBProvider;

  public UserModule_ProvideUserManager$core_injection_neosProductionReleaseFactory(
      UserModule module, Provider<RealmLocalDB> realmLocalDBProvider) {
    this.module = module;
    this.realmLocalDBProvider = realmLocalDBProvider;
  }

  @Override
  public UserManager get() {
    return provideUserManager$core_injection_neosProductionRelease(module, realmLocalDBProvider.get());
  }

  public static UserManager provideUserManager$core_injection_neosProductionRelease(UserModule instance, RealmLocalDB realmLocalDB) {
    return Preconditions.checkNotNull(instance.provideUserManager$core_injection_neosProductionRelease(realmLocalDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
