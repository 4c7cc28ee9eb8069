/*
 * Binds the FirebaseRemoteConfig from getInstance(), which serves the default Firebase app;
 * @Singleton keeps one binding per component.
 */
package uk.co.elnero.android.core_injection.modules.firabaseconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class FirebaseConfigModule {

    @Singleton
    @Provides
    fun providesFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
