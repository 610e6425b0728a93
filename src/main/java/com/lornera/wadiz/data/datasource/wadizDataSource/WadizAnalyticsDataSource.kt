/*
 * Sends analytics and tag events through a Retrofit service taken from its provider. Two tag
 * methods enqueue their call themselves and only log the outcome. The other methods return an
 * unexecuted Call or an Rx Single, which the caller must run. Calls returned by the enqueuing
 * methods are already running, so callers must not enqueue or execute them again.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import com.lornera.wadiz.data.remote.WadizAnalyticsAPIProvider
import com.lornera.wadiz.data.service.WadizAnalyticsAPIService
import com.lornera.wadiz.network.dto.BaseResponse
import io.reactivex.rxjava3.core.Single

class WadizAnalyticsDataSource(provider: WadizAnalyticsAPIProvider) {
    private val service: WadizAnalyticsAPIService = provider.wadizAPIProvider

    fun addWadiTag(
        pageUrl: String?, action: String?, tagId: String?, targetUrl: String?,
        referer: String?, encryptedUserId: String
    ): Call<BaseResponse> {
        val call: Call<BaseResponse> = service.addWadiTag(
            pageUrl,
            action,
            tagId,
            targetUrl,
            referer,
            encryptedUserId
        )
        // Runs asynchronously: the method returns at once, and the result is only logged, never
        // passed back to the caller.
        call.enqueue(object : Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                Timber.e(t, "[wadiLog][onFailure] call: " + call.request().url)
            }

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                Timber.d("[wadiLog][onResponse] call: " + call + ", response: " + response)
            }
        })

        // Returned so the caller can cancel it; enqueuing it again would throw, because a Retrofit
        // call can run only once.
        return call
    }

    fun addWadiTagAnalytics(
        action: String?, tag: String?,
        targetUrl: String?, screen: String?,
        userId: String
    ): Call<BaseResponse> {
        // Not enqueued, so nothing is sent until the caller executes or enqueues the returned
        // call.
        return service.addWadiTagAnalytics(action, tag, targetUrl, screen, userId)
    }


    fun addWadiTagV2(
        apiUrl: String, url: String?, action: String?,
        referer: String?, encryptedUserId: String, actions: String?
    ): Call<BaseResponse> {
        val call: Call<BaseResponse> =
            service.addWadiTagV2(apiUrl, url, action, referer, encryptedUserId, actions)
        // Same fire-and-log pattern as addWadiTag, with a separate log tag to tell the two apart.
        call.enqueue(object : Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                Timber.e(t, "[wadiLog2][onFailure] call: " + call.request().url)
            }

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                Timber.d("[wadiLog2][onResponse] call: " + call + ", response: " + response)
            }
        })

        return call
    }

    fun addWadizAnalytics(
        urlString: String, userId: String,
        action: String
    ): Call<BaseResponse> {
        return service.addWadizAnalytics(urlString, userId, action)
    }

    fun addWadizAnalyticsRx(
        urlString: String, userId: String,
        action: String
    ): Single<BaseResponse> {
        // Returns a cold Single, so no request is made until it is subscribed.
        return service.addWadizAnalyticsRx(urlString, userId, action)
    }

    fun addWadizListAnalytics(
        action: String,
        screen: String,
        tags: String,
        userId: String
    ): Call<BaseResponse> {
        // Also lazy, like addWadiTagAnalytics: the caller must run the returned call.
        return service.addWadizListAnalytics(action, screen, tags, userId)
    }
}
