package com.lornera.wadiz.data.remote

import al.q_2

import com.lornera.wadiz.network.dto.funding.ResponseCategoryDto
import com.lornera.wadiz.network.dto.store.RequestStoreProductDto
import com.lornera.wadiz.network.dto.store.ResponseAdSectionDto
import com.lornera.wadiz.network.dto.store.ResponseStoreProductDto

import io.Body
import io.GET
import io.Headers
import io.POST
import io.Query

interface WadizStoreServiceApiInterface {
    /**
     * 스토어 프로덕트 리스트
     */
    @Headers("Content-Type: application/json")
    @POST("/api/search/store/")
    suspend fun storeProducts(@Body body: RequestStoreProductDto): ResponseStoreProductDto

    /**
     * Same endpoint and body as storeProducts, but returned as q_2 instead of suspending.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/search/store/")
    fun storeProductsRx(@Body body: RequestStoreProductDto): q_2<ResponseStoreProductDto>

    @GET("/api/search/store/categories")
    suspend fun storeCategories(): ResponseCategoryDto

    /**
     * All section codes go in one query string value.
     */
    @GET("/wad/sections")
    suspend fun adSections(@Query("sectionCodes") sectionCodes: String): ResponseAdSectionDto
}
