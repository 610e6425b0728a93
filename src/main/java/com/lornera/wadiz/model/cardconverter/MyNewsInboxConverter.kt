/*
 * Copies an inbox message DTO into the inbox card model field by field, with no defaults or
 * transformation, so the card mirrors the server data as received.
 */
package com.lornera.wadiz.model.cardconverter

import com.lornera.wadiz.model.inbox.InboxMessageCardModel
import com.lornera.wadiz.network.dto.inbox.InboxMessageData

class MyNewsInboxConverter<T : ModelConvertible> :
    GenericModelConverter<T, InboxMessageCardModel> {

    /**
     * Only InboxMessageData converts; every other input returns null.
     */
    override fun convertToModel(card: T): InboxMessageCardModel? {
        return when (card) {
            is InboxMessageData -> {
                // Nullability passes straight through, so a field that is null on the message
                // stays null on the card. Adding a field to either type means wiring it here by
                // name.
                InboxMessageCardModel(
                    body = card.body,
                    createdDate = card.createdDate,
                    isDisplay = card.isDisplay,
                    isRead = card.isRead,
                    link = card.link,
                    modifiedDate = card.modifiedDate,
                    readDate = card.readDate,
                    senderId = card.senderId,
                    senderType = card.senderType,
                    tid = card.tid,
                    title = card.title,
                    userId = card.userId,
                    isAd = card.isAd,
                    domainCode = card.domainCode,
                    category = card.category,
                    imageUrl = card.imageUrl,
                    keyword = card.keyword,
                    productId = card.productId,
                    productType = card.productType,
                    inboxType = card.inboxType,
                )
            }

            else -> null
        }
    }

}
