package com.lornera.wadiz.data.datasource.platform

import app.deeplink.ServerEnvironment
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.inbox.InboxMessages
import com.lornera.wadiz.network.dto.inbox.InboxType
import com.lornera.wadiz.network.dto.inbox.InboxUnreadCount

/**
 * The signed-in user's inbox; every call is made for the user id DataManager holds at that moment.
 */
class PlatformInboxDataSource(
    providerWrapper: PlatformInboxProvider,
    serverMode: ServerEnvironment.ServerMode,
    private val dataManager: DataManager,
) {
    private val provider: PlatformInboxInterface = providerWrapper.instance

    suspend fun getInboxMessages(page: Int, inboxType: InboxType?): InboxMessages =
        provider.getInboxMessages(dataManager.loadEncUserId(), page, inboxType)

    suspend fun getInboxUnreadCountCoroutine(inboxType: InboxType?): InboxUnreadCount =
        provider.getInboxUnreadCount(dataManager.loadEncUserId(), inboxType)

    /** A refused request is raised as an error, like the other calls. */
    suspend fun setInboxReadAll(inboxType: InboxType?) {
        val response = provider.setInboxReadAll(dataManager.loadEncUserId(), inboxType)
        if (!response.isSuccessful) error("INBOX READ ALL ERROR ${response.code()}")
    }
}
