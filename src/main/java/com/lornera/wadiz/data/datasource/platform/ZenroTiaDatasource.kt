/*
 * Turns keyword-alarm responses into plain values for callers: a keyword list, a Boolean switch
 * state, or an exception when removal fails.
 */
package com.lornera.wadiz.data.datasource.platform

import app.deeplink.ServerEnvironment
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.keyword.ResponseZenroTiaList

/**
 * The signed-in user's keyword alarms; the user id is read from DataManager on each call.
 */
class ZenroTiaDatasource(
    providerWrapper: PlatformZenroTiaProvider,
    private val manager: DataManager,
    serverMode: ServerEnvironment.ServerMode,
) {
    private val provider: PlatformZenroTiaInterface = providerWrapper.instance

    suspend fun fetchKeywords(): ResponseZenroTiaList = provider.fetchKeywords(manager.loadEncUserId())

    /** The user's keyword list after the addition. */
    suspend fun addKeyword(keyword: String): List<String> =
        provider.addKeyword(manager.loadEncUserId(), keyword).keywordList

    /**
     * Waits for the DELETE and checks only its status. A non-2xx code throws IllegalStateException
     * through error(); for example, 404 gives "KEYWORD REMOVE ERROR 404".
     */
    suspend fun removeKeyword(keyword: String) {
        val response = provider.removeKeyword(manager.loadEncUserId(), keyword)
        if (!response.isSuccessful) error("KEYWORD REMOVE ERROR ${response.code()}")
    }

    suspend fun fetchTogglePushNotification(): Boolean =
        provider.fetchTogglePushNotification(manager.loadEncUserId()).toggle

    /**
     * Returns the state the server reports in its answer, not the toggle that was requested.
     */
    suspend fun togglePushNotification(toggle: Boolean): Boolean =
        provider.togglePushNotification(manager.loadEncUserId(), toggle).toggle
}
