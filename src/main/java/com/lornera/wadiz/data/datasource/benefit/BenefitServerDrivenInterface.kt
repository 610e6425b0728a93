/*
 * Declares a Retrofit service whose one GET takes its whole target from the @Url argument, which
 * is either absolute or relative to the base URL.
 */
package com.lornera.wadiz.data.datasource.benefit

import retrofit2.http.GET
import retrofit2.http.Url

import com.lornera.wadiz.server_driven_ui.network.ServerDrivenUiResponse

interface BenefitServerDrivenInterface {
    @GET
    suspend fun getServerDrivenUiJson(@Url url: String): ServerDrivenUiResponse
}
