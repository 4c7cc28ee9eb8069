package uk.co.elnero.android.core_navigation.di

import uk.co.elnero.android.core_navigation.features.AddNewDeviceNavigator

/**
 * The navigators shared between feature modules.
 */
interface NavigationComponent {
    fun provideAddNewDeviceNavigator(): AddNewDeviceNavigator
}
