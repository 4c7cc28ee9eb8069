package uk.co.elnero.android.core_injection.modules.cms

import com.contentful.java.cda.CDAClient
import dagger.Module
import dagger.Provides

/**
 * The CMS client. Its space, token and address are settings (system properties cms.space,
 * cms.token and cms.url); without an address the client uses the CMS's own.
 */
@Module
class CmsModule {

    @Provides
    internal fun provideCmsClient(): CDAClient {
        val builder = CDAClient.builder()
            .setSpace(System.getProperty("cms.space", "home"))
            .setToken(System.getProperty("cms.token", "home-app"))
        System.getProperty("cms.url")?.let { builder.setEndpoint(it) }
        return builder.build()
    }
}
