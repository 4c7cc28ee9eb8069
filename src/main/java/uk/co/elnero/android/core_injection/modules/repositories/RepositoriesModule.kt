/*
 * Binds the data repositories, each built from its own dependencies: the local Realm cache, the
 * backend API client, the CMS client, PublisherManager or shared preferences. Every provider here
 * is unscoped, so each injection creates a new repository object. Any state shared across those
 * objects has to live in their dependencies or, for TokenRepository, in the module's Mutex.
 */
package uk.co.elnero.android.core_injection.modules.repositories

import android.app.Application
import android.content.Context
import com.contentful.java.cda.CDAClient
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.sync.Mutex
import uk.co.elnero.android.core_data.db.RealmLocalDB
import uk.co.elnero.android.core_data.repository.AccessTokenRepository
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.StaticDataRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.SubscriptionRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.shop.ShopRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.shop.ShopRepositoryInterface
import uk.co.elnero.android.core_injection.modules.shared_preferences.SharedPreferencesInterface

@Module
class RepositoriesModule {

    /** One lock for every TokenRepository, so only one token refresh runs at a time. */
    private val tokenMutex = Mutex()

    /**
     * ContentRepository is built on the CMS client (CDAClient), not on the backend API.
     */
    @Provides
    fun provideContentRepository(cdaClient: CDAClient): ContentRepository = ContentRepository(cdaClient)

    /**
     * The Mutex belongs to this module instance, so TokenRepositories share it only when they come
     * from the same RepositoriesModule; a second module instance would bring its own lock.
     */
    @Provides
    fun provideTokenRepository(context: Context, accessTokenRepository: AccessTokenRepository): TokenRepository =
        TokenRepository(context, accessTokenRepository, tokenMutex)

    @Provides
    fun provideUserRepository(db: RealmLocalDB, api: NeosApiClientInterface, publisherManager: PublisherManager): UserRepository =
        UserRepository(db, api, publisherManager)

    /**
     * HomeRepository is the only repository here that also takes the Application.
     */
    @Provides
    fun providesHomeRepository(app: Application, db: RealmLocalDB, api: NeosApiClientInterface, publisherManager: PublisherManager): HomeRepository =
        HomeRepository(app, db, api, publisherManager)

    @Provides
    fun providesThingRepository(db: RealmLocalDB, api: NeosApiClientInterface): ThingRepository = ThingRepository(db, api)

    @Provides
    fun provideStaticDataRepository(db: RealmLocalDB, api: NeosApiClientInterface): StaticDataRepository =
        StaticDataRepository(db, api)

    /**
     * CoreComponent has no method for SubscriptionRepository, so this binding is reachable only
     * through injection inside the graph.
     */
    @Provides
    fun providesSubscriptionRepository(db: RealmLocalDB): SubscriptionRepository = SubscriptionRepository(db)

    /**
     * Callers inject ShopRepositoryInterface and receive a ShopRepository built with the API
     * client and shared preferences; Dagger binds by return type, so the method name plays no
     * part.
     */
    @Provides
    fun providesBasketRepository(api: NeosApiClientInterface, prefs: SharedPreferencesInterface): ShopRepositoryInterface =
        ShopRepository(api, prefs)
}
