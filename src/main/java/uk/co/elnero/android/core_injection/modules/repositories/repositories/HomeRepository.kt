package uk.co.elnero.android.core_injection.modules.repositories.repositories

import android.app.Application
import uk.co.elnero.android.core_data.backend.models.RetailAppHomeModel
import uk.co.elnero.android.core_data.backend.models.home.Home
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

    /** Keeps a changed home in the local store in place of the stored one with its id. */
    fun updateHome(home: Home) {
        db.saveHomes(db.getHomes().map { if (it.id == home.id) home else it })
    }

    /** Sends the address or location change to the backend and stores the home it returns. */
    suspend fun updateHome(homeId: String, model: RetailAppHomeModel): Home? {
        val response = api.updateHome(homeId, model)
        return response?.body()?.takeIf { response.isSuccessful }?.also { updateHome(it) }
    }
}
