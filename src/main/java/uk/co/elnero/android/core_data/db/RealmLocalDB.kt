package uk.co.elnero.android.core_data.db

import uk.co.elnero.android.core_data.backend.models.IncidentResponse
import uk.co.elnero.android.core_data.backend.models.User
import uk.co.elnero.android.core_data.backend.models.home.Home
import uk.co.elnero.android.core_data.backend.models.thing.Thing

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
        val things = LinkedHashMap<String, Thing>()
        var subscriptionEndDates: Map<String, String> = emptyMap()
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
        things.clear()
        subscriptionEndDates = emptyMap()
    }

    /** Replaces the stored home with the same id, keeping the order of the homes. */
    fun updateHome(home: Home) {
        synchronized(Store) { if (home.id in homes) homes[home.id] = home }
    }

    /** Replaces the things of a home; a thumbnail already loaded for a camera is kept. */
    fun saveThings(homeId: String, list: List<Thing>) {
        synchronized(Store) {
            val old = things.values.filter { it.homeId == homeId }.associateBy { it.id }
            old.keys.forEach { things.remove(it) }
            list.forEach { if (it.cameraThumbnail == null) it.cameraThumbnail = old[it.id]?.cameraThumbnail }
            list.forEach { things[it.id] = it }
        }
    }

    fun getThings(homeId: String?): List<Thing> = synchronized(Store) { things.values.filter { it.homeId == homeId } }

    fun getDevicesForCurrentHome(): List<Thing> = getThings(getCurrentHome()?.id)

    /** The current home's things of a generic type, e.g. "Home alarm" or "Neos SmartCam". */
    fun getDevicesForCurrentHomeByType(type: String): List<Thing> =
        getDevicesForCurrentHome().filter { type.equals(it.genericType, ignoreCase = true) }

    fun getDeviceById(id: String?): Thing? = synchronized(Store) { id?.let { things[it] } }

    /** Stores a thing in place of the one with its id; a thumbnail already loaded is kept. */
    fun updateDevice(thing: Thing) {
        synchronized(Store) {
            if (thing.cameraThumbnail == null) thing.cameraThumbnail = things[thing.id]?.cameraThumbnail
            things[thing.id] = thing
        }
    }

    fun updateDevices(list: List<Thing>?) {
        list?.forEach { updateDevice(it) }
    }

    /** The end dates of the current home's active subscriptions, by subscription name. */
    fun getSubscriptionEndDates(): Map<String, String> = subscriptionEndDates

    fun saveSubscriptionEndDates(endDates: Map<String, String>) {
        subscriptionEndDates = endDates
    }
}
