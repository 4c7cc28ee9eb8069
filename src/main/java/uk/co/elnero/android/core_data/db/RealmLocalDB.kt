package uk.co.elnero.android.core_data.db

import uk.co.elnero.android.core_data.backend.models.IncidentResponse
import uk.co.elnero.android.core_data.backend.models.User
import uk.co.elnero.android.core_data.backend.models.home.Home

/**
 * The app's local cache of backend data. Every instance reads and writes the same process-wide
 * store, the way every Realm instance opens the same database.
 */
class RealmLocalDB {

    private companion object Store {
        val homes = LinkedHashMap<String, Home>()
        var currentHomeId: String? = null
        var currentUser: User? = null
        var incidentResponses: List<IncidentResponse> = emptyList()
    }

    fun saveHomes(list: List<Home>) = synchronized(Store) {
        homes.clear()
        list.forEach { homes[it.id] = it }
        if (currentHomeId !in homes) currentHomeId = list.firstOrNull()?.id
    }

    fun getHomes(): List<Home> = synchronized(Store) { homes.values.toList() }

    /** The current home: the one chosen, else the first stored. */
    fun getCurrentHome(): Home? = synchronized(Store) { currentHomeId?.let { homes[it] } ?: homes.values.firstOrNull() }

    fun setCurrentHome(homeId: String?) = synchronized(Store) { currentHomeId = homeId }

    fun isFeatureEnabled(feature: String): Boolean = getCurrentHome()?.featureFlags?.contains(feature) == true

    fun getCurrentUser(): User? = currentUser

    fun saveCurrentUser(user: User?) {
        currentUser = user
    }

    fun getIncidentResponses(): List<IncidentResponse> = incidentResponses

    fun saveIncidentResponses(list: List<IncidentResponse>) {
        incidentResponses = list
    }

    /** Forgets everything, as on log-out. */
    fun clear() = synchronized(Store) {
        homes.clear()
        currentHomeId = null
        currentUser = null
        incidentResponses = emptyList()
    }
}
