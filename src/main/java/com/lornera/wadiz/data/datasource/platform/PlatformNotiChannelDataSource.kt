/*
 * Reads encUserId from DataManager when getAlarm or setAlarm is called, not when the returned
 * Single is subscribed, then hands back the service's Single unchanged.
 */
package com.lornera.wadiz.data.datasource.platform

import app.deeplink.ServerEnvironment
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.terms.ChannelAlarmDto
import com.lornera.wadiz.network.dto.terms.SetChannelAlarmBody
import io.reactivex.rxjava3.core.Single

/**
 * The signed-in user's channel consents; the user id is read from DataManager on each call.
 */
class PlatformNotiChannelDataSource(
    providerWrapper: PlatformNotiChannelProvider,
    serverMode: ServerEnvironment.ServerMode,
    private val dataManager: DataManager,
) {
    /**
     * Taken once at construction, so every call goes through the same service instance.
     */
    private val provider: PlatformNotiChannelInterface = providerWrapper.instance

    fun getAlarm(): Single<ChannelAlarmDto> = provider.getAlarm(dataManager.loadEncUserId())

    /**
     * serviceCode becomes the last path segment of the PUT.
     */
    fun setAlarm(serviceCode: String, body: SetChannelAlarmBody): Single<ChannelAlarmDto> =
        provider.setAlarm(dataManager.loadEncUserId(), serviceCode, body)
}
