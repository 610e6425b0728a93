/*
 * Retrofit declarations for the store search endpoints: product search driven by a JSON body, a
 * category listing, and ad sections fetched by section codes. Product search is offered both as a
 * coroutine call and as an RxJava Single against the same path.
 */
package com.lornera.wadiz.data.remote

import io.reactivex.rxjava3.core.Single

import com.lornera.wadiz.network.dto.funding.ResponseCategoryDto
import com.lornera.wadiz.network.dto.store.RequestStoreProductDto
import com.lornera.wadiz.network.dto.store.ResponseAdSectionDto
import com.lornera.wadiz.network.dto.store.ResponseStoreProductDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface WadizStoreServiceApiInterface {
    /**
     * 스토어 프로덕트 리스트
     */
    @Headers("Content-Type: application/json")
    @POST("/api/search/store/")
    suspend fun storeProducts(@Body body: RequestStoreProductDto): ResponseStoreProductDto

    /**
     * Same endpoint and body as storeProducts, but returned as Single instead of suspending.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/search/store/")
    fun storeProductsRx(@Body body: RequestStoreProductDto): Single<ResponseStoreProductDto>

    /**
     * Takes no parameters; the result type comes from the funding DTO package.
     */
    @GET("/api/search/store/categories")
    suspend fun storeCategories(): ResponseCategoryDto

    /**
     * All section codes travel as one query string value.
     */
    @GET("/wad/sections")
    suspend fun adSections(@Query("sectionCodes") sectionCodes: String): ResponseAdSectionDto
}
