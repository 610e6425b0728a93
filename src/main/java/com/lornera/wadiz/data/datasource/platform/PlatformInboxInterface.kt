/*
 * Declares the Retrofit calls for the user's inbox: one page of messages, the unread count, and
 * marking everything as read. Each call is sent with the encUserId header, and Retrofit leaves a
 * null type out of the query string.
 */
package com.lornera.wadiz.data.datasource.platform

import com.lornera.wadiz.network.dto.inbox.InboxMessages
import com.lornera.wadiz.network.dto.inbox.InboxType
import com.lornera.wadiz.network.dto.inbox.InboxUnreadCount
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * The notification inbox of the signed-in user (platform API). A null type asks for every type.
 */
interface PlatformInboxInterface {
    @GET("/inbox/api/v1/messages")
    suspend fun getInboxMessages(
        @Header("encUserId") encUserId: Long,
        @Query("page") page: Int,
        @Query("type") type: InboxType?,
    ): InboxMessages

    @GET("/inbox/api/v1/messages/unread-count")
    suspend fun getInboxUnreadCount(
        @Header("encUserId") encUserId: Long,
        @Query("type") type: InboxType?,
    ): InboxUnreadCount

    /**
     * Returns the raw Response, so a non-2xx status does not throw here and callers must check it
     * themselves.
     */
    @PUT("/inbox/api/v1/messages/read-all")
    suspend fun setInboxReadAll(
        @Header("encUserId") encUserId: Long,
        @Query("type") type: InboxType?,
    ): Response<Unit>
}
