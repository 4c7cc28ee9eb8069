/*
 * Declares what the app-wide object graph hands out to other code. Each method is a provision
 * method: calling it returns the instance that the graph's modules bind for the return type, built
 * with whatever scope that binding has. Feature code gets the implementing object through
 * CoreInjectHelper.provideCoreComponent, which casts the application context to
 * CoreComponentProvider.
 */
package uk.co.elnero.android.core_injection.component

import android.app.Application
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.core_injection.modules.autoarming.AutoArmingManager
import uk.co.elnero.android.core_injection.modules.inapprating.InAppRatingManager
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ContentRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.StaticDataRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.UserRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.shop.ShopRepositoryInterface
import uk.co.elnero.android.core_injection.modules.servicesstate.ServicesStateManager
import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator

/**
 * The app-wide dependencies that the feature components build on.
 */
interface CoreComponent {
    fun application(): Application
    /**
     * Returns the backend API client, which NetworkModule builds with Retrofit's create(); the
     * CMS-backed ContentRepository comes from contentRepository().
     */
    fun contentInterface(): NeosApiClientInterface
    fun addNewDeviceNavigator(): AddNewDeviceNavigator
    fun publisherManager(): PublisherManager
    fun analyticsManager(): AnalyticsManager
    fun servicesStateManager(): ServicesStateManager
    fun contentRepository(): ContentRepository
    fun inAppRatingManager(): InAppRatingManager
    fun autoArmingManager(): AutoArmingManager
    /**
     * Its binding in RepositoriesModule is unscoped, so each call builds a new TokenRepository;
     * every one of them shares that module's one Mutex.
     */
    fun tokenRepository(): TokenRepository
    fun userRepository(): UserRepository
    fun homeRepository(): HomeRepository
    fun thingRepository(): ThingRepository
    fun staticDataRepository(): StaticDataRepository
    /**
     * Returns the interface type; RepositoriesModule binds it to a ShopRepository.
     */
    fun shopRepositoryInterface(): ShopRepositoryInterface
}
