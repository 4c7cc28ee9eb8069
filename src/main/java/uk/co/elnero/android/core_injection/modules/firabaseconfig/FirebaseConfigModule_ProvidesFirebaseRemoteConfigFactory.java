/*
 * Supplies FirebaseRemoteConfig to the graph by calling
 * FirebaseConfigModule.providesFirebaseRemoteConfig on each get(). It holds only the module, since
 * that provider takes no dependencies. getInstance() itself returns the default app's shared
 * instance, so repeated calls here still hand back that one object.
 */
package uk.co.elnero.android.core_injection.modules.firabaseconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseConfigModule_ProvidesFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final FirebaseConfigModule module;

  public FirebaseConfigModule_ProvidesFirebaseRemoteConfigFactory(FirebaseConfigModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return providesFirebaseRemoteConfig(module);
  }

  public static FirebaseConfigModule_ProvidesFirebaseRemoteConfigFactory create(FirebaseConfigModule module) {
    return new FirebaseConfigModule_ProvidesFirebaseRemoteConfigFactory(module);
  }

  // A null result throws NullPointerException with the message below.
  public static FirebaseRemoteConfig providesFirebaseRemoteConfig(FirebaseConfigModule instance) {
    return Preconditions.checkNotNull(instance.providesFirebaseRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
