/*
 * Declares a Retrofit suspend GET that reads a JSON list from an absolute URL, which overrides the
 * base URL.
 */
package com.lornera.wadiz.data.datasource.benefit

import retrofit2.http.GET

import com.lornera.wadiz.network.dto.benefit.BenefitHomeModel

interface BenefitHomeInterface {
    @GET("https://cdn.example/app/web-benefit-main.json")
    suspend fun getBenefitHomeJson(): List<BenefitHomeModel>
}
