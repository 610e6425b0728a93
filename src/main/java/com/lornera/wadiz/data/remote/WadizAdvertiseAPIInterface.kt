/*
 * Retrofit endpoints for advertisement banners. Each sends code as a query parameter and emits one
 * ResponseAdBanner through an RxJava Single.
 */
package com.lornera.wadiz.data.remote

import com.lornera.wadiz.network.dto.advertisement.ResponseAdBanner

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface WadizAdvertiseAPIInterface {

    @GET("event")
    fun getAdvertiseEventBanner(
        @Query("code") code: String,
    ): Single<ResponseAdBanner>

    @GET("sydatra")
    fun getRxAdvertiseSydaTra(
        @Query("code") code: String,
    ): Single<ResponseAdBanner>

}
