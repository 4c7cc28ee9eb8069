package uk.co.elnero.android.core_data.user

import uk.co.elnero.android.core_data.backend.models.User
import uk.co.elnero.android.core_data.db.RealmLocalDB

/**
 * Hands out the logged-in user from the local cache.
 */
class UserManager(private val db: RealmLocalDB) {
    fun getCurrentUser(): User? = db.getCurrentUser()
}
