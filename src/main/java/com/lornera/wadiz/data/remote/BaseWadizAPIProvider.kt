package com.lornera.wadiz.data.remote

import com.lornera.wadiz.data.remote.interceptor.CookieInterceptor
import com.lornera.wadiz.data.remote.interceptor.HeaderInterceptor
import com.lornera.wadiz.data.remote.interceptor.MockInterceptor
import com.lornera.wadiz.data.remote.interceptor.ServerRouteInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Base of the Retrofit service providers: each subclass chooses its client through
 * provideOkHttpClient (usually makeOkHttpClient plus its own interceptors) and builds its service
 * with makeRetrofit.
 */
abstract class BaseWadizAPIProvider {

    abstract fun provideOkHttpClient(): OkHttpClient

    /**
     * A client that shares the app's cookies (sharedCookie) and sends the app headers; [block] adds
     * the subclass's own settings.
     */
    fun makeOkHttpClient(block: OkHttpClient.Builder.() -> Unit = {}): OkHttpClient =
        OkHttpClient.Builder()
            .cookieJar(sharedCookie)
            .addInterceptor(ServerRouteInterceptor())
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(CookieInterceptor())
            .addInterceptor(MockInterceptor())
            .apply(block)
            .build()

    fun makeRetrofit(baseUrl: String, moshi: Moshi = defaultMoshi): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(provideOkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    private companion object {
        val defaultMoshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }
}
