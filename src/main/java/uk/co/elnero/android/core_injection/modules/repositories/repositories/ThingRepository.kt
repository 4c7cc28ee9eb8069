package uk.co.elnero.android.core_injection.modules.repositories.repositories

import uk.co.elnero.android.core_data.db.RealmLocalDB
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface

/**
 * The devices (things) of the homes.
 */
class ThingRepository(val db: RealmLocalDB, val api: NeosApiClientInterface)
