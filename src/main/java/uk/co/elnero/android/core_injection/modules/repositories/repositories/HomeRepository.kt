package uk.co.elnero.android.core_injection.modules.repositories.repositories

import android.app.Application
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
    val currentHome: Home?
        get() = db.getCurrentHome()

    fun setCurrentHome(homeId: String) {
        db.setCurrentHome(homeId)
    }
}
