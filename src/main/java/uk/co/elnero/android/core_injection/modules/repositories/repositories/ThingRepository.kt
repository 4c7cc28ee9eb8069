package uk.co.elnero.android.core_injection.modules.repositories.repositories

import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.core_data.db.RealmLocalDB
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface

/**
 * The devices (things) of the homes.
 */
class ThingRepository(val db: RealmLocalDB, val api: NeosApiClientInterface) {

    /**
     * The home's things: loaded from the backend when asked to or when none are stored, else the
     * stored ones. A failed load gives null.
     */
    suspend fun getThingsList(homeId: String, forceRefresh: Boolean): List<Thing>? {
        val stored = db.getThings(homeId)
        if (!forceRefresh && stored.isNotEmpty()) return stored
        val response = api.getThings(homeId)
        if (response == null || !response.isSuccessful) return null
        return response.body()?.also { db.saveThings(homeId, it) }
    }
}
