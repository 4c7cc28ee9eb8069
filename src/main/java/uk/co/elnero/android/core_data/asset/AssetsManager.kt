package uk.co.elnero.android.core_data.asset

import android.app.Application

/**
 * Access to the app's bundled assets.
 */
class AssetsManager(val application: Application)
