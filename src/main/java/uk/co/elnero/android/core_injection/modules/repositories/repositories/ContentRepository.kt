package uk.co.elnero.android.core_injection.modules.repositories.repositories

import com.contentful.java.cda.CDAClient

/**
 * Content from the CMS: tips and service pages.
 */
class ContentRepository(val cdaClient: CDAClient)
