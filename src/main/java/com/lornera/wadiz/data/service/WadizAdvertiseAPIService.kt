/*
 * Retrofit endpoints that return a ResponseAdBanner for a code query parameter, either as an
 * RxJava Single or as a suspend result.
 */
package com.lornera.wadiz.data.service

import com.lornera.wadiz.network.dto.advertisement.ResponseAdBanner
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface WadizAdvertiseAPIService {

    @Deprecated("")
    @GET("sydatra")
    fun getRxAdvertiseSydaTra(
        @Query("code")
        code: String
    ) : Single<ResponseAdBanner>

    /**
     * Suspend variant on the same sydatra path; passing a null code makes Retrofit leave the query
     * parameter out entirely.
     */
    @GET("sydatra")
    suspend fun getAdvertiseSydaTra(
        @Query("code")
        code: String?
    ) : ResponseAdBanner

    @GET("event")
    fun getAdvertiseEventBanner(
        @Query("code")
        code: String
    ) : Single<ResponseAdBanner>

}
