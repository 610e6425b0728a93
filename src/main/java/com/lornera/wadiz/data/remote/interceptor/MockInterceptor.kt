/*
 * Replaces the body of responses for registered paths with canned JSON when that mock is switched
 * on; all other requests pass straight through. The real call is still made first, and its body is
 * closed before the mock body is attached, so the status and headers come from the server.
 */
package com.lornera.wadiz.data.remote.interceptor

import com.lornera.wadiz.network.dto.home.MockHomeResponse
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

class MockInterceptor : Interceptor {

    /** EncodedPath -> /main2/api/v1/main?pageSize=10 (O)
     * EncodedPath -> /main2/api/v1/main/?pageSize=10 (X)
     * 이런식으로 EncodedPath가 표기되기에 '/'에 주의 필요  */
    private val mockMap = mapOf(
        "/main2/api/v1/main" to MockHomeResponse()
    )

    /**
     * 개발환경 Mock 적용 확인용
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // Matching uses only the encoded path, so the query string never affects it.
        return if (mockMap.containsKey(chain.request().url.encodedPath) && mockMap[chain.request().url.encodedPath]?.on == true) {
            chain.proceed(chain.request()).also { it.body?.close() }.newBuilder().apply {
                body(mockMap[chain.request().url.encodedPath]?.mock?.toByteArray()?.toResponseBody("application/json".toMediaType()))
            }.build()
        } else {
            // test code
            if (chain.request().url.encodedPath == "/collect") {
                Timber.d(chain.request().headers.toString())
                Timber.d(chain.request().body.toString())
            }
            chain.proceed(chain.request())
        }
    }
}
