/*
 * Retrofit declarations for the search backend. Integrated search posts the paging request params
 * as the JSON body. The search home comes either from the API or from a fixed JSON file. The
 * remaining calls fetch category lists, service-home categories and wishes paged by cursor.
 */
package com.lornera.wadiz.data.datasource.search

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

import com.lornera.wadiz.model.category.CategoryServiceHomeDTO
import com.lornera.wadiz.model.category.CategoryServiceType
import com.lornera.wadiz.model.search.ResponseSearchHome
import com.lornera.wadiz.network.dto.ResponseSearchWish
import com.lornera.wadiz.network.dto.category.CategoryDTO
import com.lornera.wadiz.network.dto.search.ResponseSearchResult

interface SearchApiInterface {
    @POST("/api/search/v2/integrate")
    suspend fun search(@Body requestParams: SearchCardDataSource.RequestParams): ResponseSearchResult

    @GET("/api/search/v2/home")
    suspend fun getSearchHome(): ResponseSearchHome

    @GET
    suspend fun getDefaultSearchHome(
        @Url url: String = "https://cdn.fundinghub.example/search/home-v2.json"
    ): ResponseSearchHome


    /**
     * Null query parameters are omitted, so a call with no arguments sends only serviceType=ALL.
     */
    @GET("/api/search/categories")
    suspend fun getCategory(
        @Query("serviceType") serviceType: CategoryServiceType = CategoryServiceType.ALL,
        @Query("categoryCode") categoryCode: String? = null,
        @Query("depth") depth: Int? = null,
    ): CategoryDTO

    @GET("/api/search/categories/service-home")
    suspend fun getCategoryServiceHome(
        @Query("type") serviceType: CategoryServiceType
    ): CategoryServiceHomeDTO

    /**
     * cursor and size are omitted when null, so the first page is requested without a cursor.
     */
    @GET("/api/activities/wishes/search")
    suspend fun getWishes(
        @Query("filter") filter: String? = null,
        @Query("cursor") cursor: Long? = null,
        @Query("size") size: Int? = null
    ): ResponseSearchWish
}
