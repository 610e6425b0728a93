/*
 * Builds OkHttp clients with 10-second connect, write and read timeouts, retry on connection
 * failure and redirect following. Both public factories go through buildClient, and each call
 * creates a new client with its own builder and connection pool, not shared with other clients.
 */
package app.di

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object OkHttpClientFactory {
    /**
     * Creates a standard OkHttpClient.
     */
    fun createClient(): OkHttpClient {
        return buildClient(logLevelBody = false)
    }

    fun createLoggingClient(): OkHttpClient {
        return buildClient(logLevelBody = true)
    }


    // logLevelBody is currently not applied to the client.
    private fun buildClient(logLevelBody: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(10000, TimeUnit.MILLISECONDS)
            .writeTimeout(10000, TimeUnit.MILLISECONDS)
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)

        return builder.build()
    }

}
