/*
 * Holds one inbox message with the view type and diff key the list uses to tell it from header,
 * date-title and last-read rows, and builds its click and impression trace models.
 */
package com.lornera.wadiz.network.dto.inbox

import app.ui.base.ViewType
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.TraceModelEvent
import com.lornera.wadiz.model.cardconverter.ModelConvertible

/**
 * One inbox message as the inbox API sends it; drawn as a compose card.
 */
data class InboxMessageData(
    val body: String = "",
    override val createdDate: String,
    val isDisplay: Boolean = false,
    val isRead: Boolean = false,
    val link: String? = null,
    val modifiedDate: String? = null,
    val readDate: String? = null,
    val senderId: Int? = null,
    val senderType: String = "SYSTEM",
    val tid: String? = null,
    val title: String = "",
    val userId: Int? = null,
    val isAd: Boolean? = null,
    val domainCode: String? = null,
    val productId: Long? = null,
    val productType: String? = null,
    val category: String? = null,
    val imageUrl: String? = null,
    val keyword: String? = null,
    val inboxType: String? = null
) : BaseInboxMessageType(createdDate), ModelConvertible {

    override val viewType: Int
        get() = ViewType.MY_NEWS_INBOX_MESSAGE_VIEW_TYPE.num

    /**
     * The key is tid when there is one; otherwise createdDate and title are joined, so two
     * tid-less messages with the same time and title share a key.
     */
    override fun diff(): String = tid ?: "$createdDate$title"

    /**
     * A getter, so each read builds a new trace model rather than reusing a stored one; the
     * impression model below works the same way.
     */
    val traceModel: TraceModel
        get() = TraceModelEvent.eventInboxItem(this, EventActionType.Click)

    val impressionTraceModel: TraceModel
        get() = TraceModelEvent.eventInboxItem(this, EventActionType.Impression)
}
