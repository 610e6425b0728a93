/*
 * Declares two suspend Retrofit reads, one for the store order quantity and one for the store
 * projects under the "my" paths.
 */
package com.lornera.wadiz.data.remote

import api.ApiInterface
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizMyMakeProjectDTO
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizMyOrderDTO
import retrofit2.http.GET

@ApiInterface
interface WadizStoreApiInterface {

    /**
     * These paths have no leading slash, so Retrofit resolves them against the base URL's own path
     * instead of the host root.
     */
    @GET("store/orders/my/qty")
    suspend fun getMyOrders(): ResponseMyWadizMyOrderDTO

    @GET("store/projects/my")
    suspend fun getMyMakeProjectsCoroutine(): ResponseMyWadizMyMakeProjectDTO
}
