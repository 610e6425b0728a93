package com.lornera.wadiz.network.dto.inbox

import app.ui.base.DiffableItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A row of the inbox list: a message, the header, a date title or the last-read line. Rows are
 * told apart by viewType and ordered by createdDate ("yyyy-MM-dd'T'HH:mm:ss").
 */
abstract class BaseInboxMessageType(
    open val createdDate: String
) : DiffableItem<String> {

    /**
     * createdDate as "yyyy.MM.dd"; text that does not parse is shown as given.
     */
    open val date: String
        get() = runCatching {
            SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(createdDate)!!
            )
        }.getOrDefault(createdDate)

    override fun diff(): String = "$viewType$createdDate"
}
