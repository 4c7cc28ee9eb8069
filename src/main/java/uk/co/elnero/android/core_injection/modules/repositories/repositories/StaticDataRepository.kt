package uk.co.elnero.android.core_injection.modules.repositories.repositories

import retrofit2.HttpException
import uk.co.elnero.android.core_data.backend.models.IncidentResponse
import uk.co.elnero.android.core_data.db.RealmLocalDB
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface

/**
 * Backend data that rarely changes, kept in the local cache.
 */
class StaticDataRepository(private val db: RealmLocalDB, private val api: NeosApiClientInterface) {

    /** Loads the incident responses into the cache; a failed call leaves the cached ones. */
    suspend fun getIncidentResponses(): List<IncidentResponse> {
        val response = try {
            api.getIncidentResponses()
        } catch (e: Exception) {
            null
        }
        response?.let {
            if (it.isSuccessful) it.body()?.let { list -> db.saveIncidentResponses(list) }
        }
        return db.getIncidentResponses()
    }
}
