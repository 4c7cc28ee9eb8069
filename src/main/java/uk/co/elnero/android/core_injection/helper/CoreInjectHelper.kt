package uk.co.elnero.android.core_injection.helper

import android.content.Context
import uk.co.elnero.android.core_injection.component.CoreComponent

/**
 * Hands the application's CoreComponent to the feature modules.
 */
object CoreInjectHelper {

    /** Implemented by the Application that builds the CoreComponent. */
    interface CoreComponentProvider {
        fun provideCoreComponent(): CoreComponent
    }

    @JvmStatic
    fun provideCoreComponent(context: Context): CoreComponent =
        (context.applicationContext as CoreComponentProvider).provideCoreComponent()
}
