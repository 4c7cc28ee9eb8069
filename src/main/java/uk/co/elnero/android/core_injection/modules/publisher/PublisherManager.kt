package uk.co.elnero.android.core_injection.modules.publisher

import android.app.Application

/**
 * Shared by the repositories that publish changes of the user's data.
 */
class PublisherManager(val application: Application)
