/*
 * Declares a Retrofit service with one suspend GET whose target URL is given on each call through
 * @Url.
 */
package com.lornera.wadiz.data.datasource.benefit

import retrofit2.http.GET
import retrofit2.http.Url

import com.lornera.wadiz.network.dto.benefit.ResponseListTypeBenefit

interface BenefitTypeListInterface {
    @GET
    suspend fun getTypeListUiJson(@Url url:String): ResponseListTypeBenefit
}
