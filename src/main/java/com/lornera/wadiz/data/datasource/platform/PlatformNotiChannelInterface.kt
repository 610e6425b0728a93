/*
 * Retrofit declarations to read and update the user's channel consents. Both return cold Singles:
 * nothing is sent until subscription, and each subscription sends its own request.
 */
package com.lornera.wadiz.data.datasource.platform

import com.lornera.wadiz.network.dto.terms.ChannelAlarmDto
import com.lornera.wadiz.network.dto.terms.SetChannelAlarmBody
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Marketing consent per channel (app push, e-mail, SMS) of the signed-in user (platform API).
 */
interface PlatformNotiChannelInterface {
    @GET("/noti-channel/api/v1/consents")
    fun getAlarm(@Header("encUserId") encUserId: Long): Single<ChannelAlarmDto>

    /**
     * The body is serialized by the Retrofit converter, and the answer is decoded as
     * ChannelAlarmDto.
     */
    @PUT("/noti-channel/api/v1/consents/{serviceCode}")
    fun setAlarm(
        @Header("encUserId") encUserId: Long,
        @Path("serviceCode") serviceCode: String,
        @Body body: SetChannelAlarmBody,
    ): Single<ChannelAlarmDto>
}
