/*
 * Declares two suspend Retrofit calls that read a user's personal activity data and wished
 * projects that are ending soon.
 */
package com.lornera.wadiz.data.remote

import api.ApiInterface
import com.lornera.wadiz.network.dto.personal.GetPersonalDataListBody
import com.lornera.wadiz.network.dto.personal.PersonalDataList
import com.lornera.wadiz.network.dto.personal.WishEndingSoonData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

@ApiInterface
interface WadizServiceApiInterface {

    @POST("/api/activities")
    suspend fun getPersonalDataList(
            @Header("encUserId") endUserId: Long,
            @Body body: GetPersonalDataListBody
    ): PersonalDataList

    @GET("/api/v1/searcher/wish/project/endingsoon")
    suspend fun getWishEndingSoonFunding(
            @Query("encUserId") encUserId: Long
    ): WishEndingSoonData
}
