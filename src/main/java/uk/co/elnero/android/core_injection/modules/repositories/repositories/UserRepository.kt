package uk.co.elnero.android.core_injection.modules.repositories.repositories

import uk.co.elnero.android.core_data.db.RealmLocalDB
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager

/**
 * The logged-in user and the users of the home.
 */
class UserRepository(
    val db: RealmLocalDB,
    val api: NeosApiClientInterface,
    val publisherManager: PublisherManager
)
