/*
 * Dagger scope annotation, retained at runtime, giving one instance per component carrying this
 * scope.
 */
package uk.co.elnero.android.feature_onboarding.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ContentScope
