package uk.co.elnero.android.core_injection.modules.repositories.repositories

import java.time.Instant
import uk.co.elnero.android.core_data.db.RealmLocalDB

/**
 * The home's subscriptions, from the local cache: which paid features the home has and whether a
 * subscription is running.
 */
class SubscriptionRepository(val db: RealmLocalDB) {

    fun shouldSubscriptionsRelatedContentBeRendered(): Boolean = db.isFeatureEnabled("nav-subscriptions")

    fun isSecuritySchedulingFeatureActive(): Boolean = db.isFeatureEnabled("security_scheduling")

    fun isActivityZoneFeatureActive(): Boolean = db.isFeatureEnabled("activity_zones")

    /** True while an active subscription of the current home has not reached its end date. */
    fun isSubscriptionActive(): Boolean = db.getSubscriptionEndDates().values.any { endDate ->
        runCatching { Instant.parse(endDate).isAfter(Instant.now()) }.getOrDefault(false)
    }
}
