package uk.co.elnero.android.core_injection.modules.repositories.repositories

import android.app.Application
import uk.co.elnero.android.core_data.backend.models.RetailAppHomeModel
import uk.co.elnero.android.core_data.backend.models.home.Home
import uk.co.elnero.android.core_data.backend.models.home.TechSupportAccessHomeModel
import uk.co.elnero.android.core_data.db.RealmLocalDB
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager

/**
 * The user's homes and which of them is current.
 */
class HomeRepository(
    private val application: Application,
    private val db: RealmLocalDB,
    private val api: NeosApiClientInterface,
    private val publisherManager: PublisherManager
) {
    /** Read both as currentHome and as getCurrentHome(), from Kotlin and from Java. */
    @get:JvmName("currentHome")
    val currentHome: Home?
        get() = getCurrentHome()

    fun getCurrentHome(): Home? = db.getCurrentHome()

    fun setCurrentHome(homeId: String) {
        db.setCurrentHome(homeId)
    }

    /** Stores a home changed in the app. */
    fun updateHome(home: Home) {
        db.updateHome(home)
    }

    /** Sends the home's new address or location; the home the backend returns is stored. */
    suspend fun updateHome(homeId: String, model: RetailAppHomeModel): Home? = stored(api.updateHome(homeId, model))

    /** Turns the support staff's access to the home on or off; the home returned is stored. */
    suspend fun updateHomeTechSupport(homeId: String, model: TechSupportAccessHomeModel): Home? =
        stored(api.updateHomeTechSupport(homeId, model))

    private fun stored(response: retrofit2.Response<Home>?): Home? =
        response?.takeIf { it.isSuccessful }?.body()?.also { db.updateHome(it) }
}
