/*
 * Declares the related-keyword GET; a null period is left out of the query string.
 */
package com.lornera.wadiz.data.datasource.search

import retrofit2.http.GET
import retrofit2.http.Query

interface SearchAiInterface {
    @GET("/related-keyword")
    suspend fun searchRelatedKeywords(
        @Query(value = "keyword") keyword: String,
        @Query(value = "period") period: String? = null,
    ): List<String>
}
