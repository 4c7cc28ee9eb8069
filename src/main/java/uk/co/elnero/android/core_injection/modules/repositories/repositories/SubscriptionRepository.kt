package uk.co.elnero.android.core_injection.modules.repositories.repositories

import uk.co.elnero.android.core_data.db.RealmLocalDB

/**
 * The home's subscriptions, from the local cache.
 */
class SubscriptionRepository(val db: RealmLocalDB)
