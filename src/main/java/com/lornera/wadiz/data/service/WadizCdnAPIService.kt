/*
 * Fetches JSON configuration documents as suspend calls. Three take the document URL from the
 * caller through @Url, and one reads a fixed path resolved against the base URL's host.
 */
package com.lornera.wadiz.data.service

import com.lornera.wadiz.network.dto.HomeSwipeLottieConfig
import com.lornera.wadiz.network.dto.IntroConfig
import com.lornera.wadiz.network.dto.ResponseFundingMakerDialogExhibition
import com.lornera.wadiz.network.dto.SearchBarDayMarketing
import retrofit2.http.GET
import retrofit2.http.Url

interface WadizCdnAPIService {

    @GET
    suspend fun getSearchBarDayMarketing(
        @Url
        url: String
    ): SearchBarDayMarketing

    @GET
    suspend fun getHomeSwipeLottieJson(
        @Url
        url: String
    ): HomeSwipeLottieConfig

    @GET
    suspend fun getIntroJson(
        @Url
        url: String
    ): IntroConfig

    @GET("/app/projectOpenBanner.json")
    suspend fun getFundingMakerDialogExhibitionBanner(): ResponseFundingMakerDialogExhibition
}
