/*
 * Declares one Retrofit GET for the supporter usage count, delivered once as a PurchaseDataDTO.
 */
package com.lornera.wadiz.data.remote

import com.lornera.wadiz.network.dto.mypage.PurchaseDataDTO
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface WadizWebAPIInterface {
    /**
     * Retrofit leaves out a null query value, so by default serviceType is not sent, while
     * includeCanceled=true is.
     */
    @GET("/web/mywadiz/supporter/usage-count")
    fun getPurchaseCount(
        @Query("serviceType") serviceType: String? = null,
        @Query("includeCanceled") includeCanceled: Boolean = true
    ): Single<PurchaseDataDTO>
}
