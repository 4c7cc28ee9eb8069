/*
 * A runtime-retained javax.inject scope annotation for this feature's scoped bindings.
 */
package uk.co.elnero.android.feature_subscription.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SubscriptionContentScope
