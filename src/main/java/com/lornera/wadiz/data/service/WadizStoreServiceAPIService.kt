/*
 * Declares coroutine endpoints for store search, its categories and its ad sections. Each suspend
 * method returns the decoded body itself rather than a wrapper, so HTTP failures surface as
 * exceptions in the calling coroutine.
 */
package com.lornera.wadiz.data.service

import com.lornera.wadiz.network.dto.funding.ResponseCategoryDto
import com.lornera.wadiz.network.dto.store.RequestStoreProductDto
import com.lornera.wadiz.network.dto.store.ResponseAdSectionDto
import com.lornera.wadiz.network.dto.store.ResponseStoreProductDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface WadizStoreServiceAPIService {
    /**
     * The declared JSON Content-Type takes the place of the media type the converter gives the
     * RequestStoreProductDto body, and the path keeps its trailing slash as written.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/search/store/")
    suspend fun storeProducts(
        @Body body: RequestStoreProductDto
    ): ResponseStoreProductDto

    @GET("/api/search/store/categories")
    suspend fun storeCategories(
    ): ResponseCategoryDto

    /**
     * Retrofit sends the whole string as one sectionCodes value without splitting it, so any
     * joining of several codes happens before the call.
     */
    @GET("/wad/sections")
    suspend fun adSections(
        @Query("sectionCodes") sectionCodes: String,
    ): ResponseAdSectionDto
}
