/*
 * Holds one inbox message card and renders it. getComposable returns a composable that draws
 * MyNewsMessageCardCompose and forwards clicks to the view model when it handles events.
 * displayDate turns createdDate into either a relative label or a short date, and is empty on any
 * failure.
 */
package com.lornera.wadiz.model.inbox

import timber.log.Timber
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import app.deeplink.DateFormatter
import app.events.EventHandler
import app.notification.MessageCardEvent
import app.ui.base.ComposableModel
import com.lornera.wadiz.model.cardconverter.BaseModel
import belvenor.MyNewsMessageCardCompose
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class InboxMessageCardModel(
    val body: String = "",
    val createdDate: String,
    val isDisplay: Boolean = false,
    val isRead: Boolean = false,
    val link: String?,
    val modifiedDate: String?,
    val readDate: String?,
    val senderId: Int?,
    val senderType: String = "SYSTEM",
    val tid: String?,
    val title: String = "",
    val userId: Int?,
    val isAd: Boolean?,
    val domainCode: String?,
    val productId: Long?,
    val productType: String?,
    val category: String?,
    val imageUrl: String?,
    val keyword: String?,
    val inboxType: String?
) : BaseModel, ComposableModel {

    /**
     * The click lambda is remembered per viewModel and originModel, so recomposition reuses it. It
     * ignores its card argument, sends originModel, and does nothing when viewModel is not an
     * EventHandler.
     */
    override fun <T> getComposable(
        originModel: T,
        viewModel: ViewModel?,
        position: Int
    ): @Composable () -> Unit = {
        val model = this
        val handleClick: (InboxMessageCardModel) -> Unit = remember(viewModel, originModel) {
            {
                (viewModel as? EventHandler)?.onEvent(MessageCardEvent.MESSAGE_CARD_CLICK, originModel)
            }
        }

        MyNewsMessageCardCompose(model, handleClick)
    }

    companion object {
        /**
         * One day in milliseconds: 86400 * 1000 = 86,400,000, which fits in an Int.
         */
        private const val MAX_ELAPSED_TIME_MS = 86400 * 1000
    }

    /**
     * Recomputed on each read against the current clock, so the label moves from relative to dated
     * as time passes.
     */
    val displayDate: String get() {
        val displayDate =
            runCatching {
                val currentDate = Date()
                val parsedDate: Date? = if (createdDate != null) {
                    try {
                        // Uses the device's default time zone. Text after the seconds is ignored,
                        // because parse needs only a leading match.
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(createdDate)
                    } catch (e: Exception) {
                        try {
                            Timber.e(e)
                        } catch (e1: Exception) {
                            Timber.e(e1)
                        }
                        // A parse failure is logged and yields null, which leads to the empty
                        // label.
                        null
                    }
                } else {
                    null
                }
                if (parsedDate != null) {
                    val time = parsedDate.time
                    val date = Date(time)
                    // A card from 25 hours ago meets the one-day limit and shows as yy.MM.dd,
                    // while one from 3 hours ago gets relative text. A future date gives a
                    // negative difference and also takes the relative branch.
                    if ((currentDate.time - date.time) >= MAX_ELAPSED_TIME_MS) {
                        DateFormatter.formatMillis(time, "yy.MM.dd")
                    } else {
                        DateFormatter.getRelativeTimeText(date)
                    }
                } else {
                    ""
                }
            }.getOrDefault("")
        return displayDate
    }
}
