/*
 * Declares store endpoints for the user's own projects and order quantity, with paths that lack a
 * leading slash and so resolve against the base URL's path.
 */
package com.lornera.wadiz.data.service

import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizMyMakeProjectDTO
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizMyOrderDTO
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface WadizStoreAPIService {



    @GET("store/projects/my")
    fun getMyMakeProjects(): Single<ResponseMyWadizMyMakeProjectDTO>

    /**
     * Calls the same route as getMyMakeProjects but as a suspend function, returning the body
     * directly instead of a Single.
     */
    @GET("store/projects/my")
    suspend fun getMyMakeProjectsCoroutine(): ResponseMyWadizMyMakeProjectDTO

    @GET("store/orders/my/qty")
    suspend fun getMyOrders(): ResponseMyWadizMyOrderDTO
}
