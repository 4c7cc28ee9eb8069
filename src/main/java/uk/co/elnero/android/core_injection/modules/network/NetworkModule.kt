/*
 * Builds the HTTP clients, Retrofit instances and Retrofit API interfaces the app uses to talk to
 * the backend. There are two OkHttpClients: a plain one, and one that adds AuthInterceptor, which
 * is given the Context and the TokenRepository. Both Retrofit providers go through retrofit(), so
 * they share baseUrl and Gson conversion and differ only in the client passed in. Every provider
 * here is @Singleton, giving one of each per component.
 */
package uk.co.elnero.android.core_injection.modules.network

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uk.co.elnero.android.core_data.repository.AccessTokenRepository
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository
import uk.co.elnero.android.core_injection.network.AuthInterceptor
import uk.co.elnero.android.core_tenant.TenantManager

/**
 * The backend clients. baseUrl is the backend's address, a setting of the application.
 */
@Module
class NetworkModule(private val context: Context, private val baseUrl: String) {

    /**
     * Binds the constructor's Context; provideOkHttpClient takes it to build AuthInterceptor.
     */
    @Singleton
    @Provides
    internal fun provideContext(): Context = context

    @Singleton
    @Provides
    internal fun provideUnAuthOkHttpClient(tenantManager: TenantManager): OkHttpClient = OkHttpClient.Builder().build()

    @Singleton
    @Provides
    fun provideUnAuthRetrofit(okHttpClient: OkHttpClient): Retrofit = retrofit(okHttpClient)

    @Singleton
    @Provides
    fun provideUnAuthRepository(retrofit: Retrofit): AccessTokenRepository = retrofit.create(AccessTokenRepository::class.java)

    @Singleton
    @Provides
    fun provideOkHttpClient(context: Context, tokenRepository: TokenRepository, tenantManager: TenantManager): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(AuthInterceptor(context, tokenRepository)).build()

    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient, tenantManager: TenantManager): Retrofit = retrofit(okHttpClient)

    @Singleton
    @Provides
    fun provideNeosApiClient(retrofit: Retrofit): NeosApiClientInterface = retrofit.create(NeosApiClientInterface::class.java)

    /**
     * Retrofit's baseUrl() throws IllegalArgumentException when baseUrl can't be parsed, and it
     * rejects a base address whose path doesn't end in '/' the same way.
     */
    private fun retrofit(okHttpClient: OkHttpClient) = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
