/*
 * Forwards each request unchanged, then logs every Set-Cookie value of the response at info level;
 * OkHttp header lookup ignores case, so the spelling still matches.
 */
package com.lornera.wadiz.data.remote.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class CookieInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val cookies: List<String> = response.headers("Set-cookie")
        if (cookies.isNotEmpty()) {
            cookies.forEach {
                Timber.i("[CookieInterceptor] cookie: $it")
            }
        }
        return response
    }
}
