/*
 * Wraps a private Retrofit-backed data source and exposes it through the same StudioApiInterface
 * that it calls. Each public method forwards to the nested source, and only the menu call catches
 * errors.
 */
package com.lornera.wadiz.data.datasource.studio

import timber.log.Timber
import app.deeplink.ServerEnvironment.ServerMode
import com.lornera.wadiz.data.remote.BaseWadizAPIProvider
import com.lornera.wadiz.network.dto.ResponseStudioMenu
import com.lornera.wadiz.network.dto.studio.ResponseMakerCenterCollection
import okhttp3.OkHttpClient

internal class StudioRepository(serverMode: ServerMode) : StudioApiInterface {

    private class StudioDataSource(serverMode: ServerMode) : BaseWadizAPIProvider() {

        /**
         * Built once at construction from the server mode's base URL; the board endpoint's
         * absolute URL bypasses that base.
         */
        var studio: StudioApiInterface = makeRetrofit(serverMode.baseUrl)
            .create(StudioApiInterface::class.java)

        suspend fun getMakerCenterCollection(): ResponseMakerCenterCollection {
            return studio.getMakerCenterCollection()
        }

        suspend fun getStudioMenu(): ResponseStudioMenu? {
            return studio.getStudioMenu()
        }

        /**
         * Supplies the HTTP client used by the base provider, delegating to the provider's own
         * makeOkHttpClient.
         */
        override fun provideOkHttpClient(): OkHttpClient {
            return makeOkHttpClient()
        }
    }

    private val dataSource: StudioDataSource = StudioDataSource(serverMode)

    /**
     * There is no try/catch here, so network or parsing exceptions propagate to the caller.
     */
    override suspend fun getMakerCenterCollection(): ResponseMakerCenterCollection {
        return dataSource.getMakerCenterCollection()
    }

    // Failures are logged and reported as null
    override suspend fun getStudioMenu(): ResponseStudioMenu? {
        return try {
            dataSource.getStudioMenu()
        } catch (e: Throwable) {
            Timber.e(e)
            null
        }
    }
}
