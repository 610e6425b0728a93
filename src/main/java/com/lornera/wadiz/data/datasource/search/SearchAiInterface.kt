package com.lornera.wadiz.data.datasource.search

import retrofit.GET
import retrofit.Query

interface SearchAiInterface {
    @GET("/related-keyword")
    suspend fun searchRelatedKeywords(
        @Query(value = "keyword") keyword: String,
        @Query(value = "period") period: String? = null,
    ): List<String>
}
