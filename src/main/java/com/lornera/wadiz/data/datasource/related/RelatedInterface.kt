/*
 * Declares one GET that sends the project id and type as query parameters and decodes the answer
 * as ResponseRelatedProject.
 */
package com.lornera.wadiz.data.datasource.related

import com.lornera.wadiz.network.dto.ResponseRelatedProject
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Projects related to one project (platform API).
 */
interface RelatedInterface {
    @GET("/main2/api/v1/related")
    suspend fun getRelated(@Query("id") id: Long, @Query("type") type: String): ResponseRelatedProject
}
