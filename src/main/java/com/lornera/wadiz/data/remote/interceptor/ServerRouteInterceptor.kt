package com.lornera.wadiz.data.remote.interceptor

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The app.server setting: when the system property holds a server origin (e.g.
 * http://localhost:8090, the server stand-in's), every request is sent there with its path and
 * query kept, and the host it was addressed to goes along in X-Forwarded-Host. Unset, requests go
 * to the release hosts as addressed.
 */
class ServerRouteInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val origin = System.getProperty(SETTING)?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url
        if (url.host == origin.host && url.port == origin.port) return chain.proceed(request)
        return chain.proceed(
            request.newBuilder()
                .url(url.newBuilder().scheme(origin.scheme).host(origin.host).port(origin.port).build())
                .header("X-Forwarded-Host", url.host)
                .build()
        )
    }

    companion object {
        const val SETTING = "app.server"
    }
}
