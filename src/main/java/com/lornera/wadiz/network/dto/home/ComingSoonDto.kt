/*
 * Holds one upcoming product card: its display fields, a link built from the id by default, a
 * "waiting" count text and a formatted open date. The card also implements the diffable-item,
 * personal-card and model-conversion contracts alongside BaseProductDto. The notification flag is
 * mutable shared state that observers can collect and update.
 */
package com.lornera.wadiz.network.dto.home

import com.lornera.wadiz.model.cardconverter.ModelConvertible
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import app.deeplink.DateFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import app.ext.formatInt
import app.ui.base.DiffableItem
import java.text.SimpleDateFormat
import java.util.Locale

data class ComingSoonDto(
    override val id: Long,
    override val productType: String,
    override val title: String?,
    override val thumbnail: String?,
    override val makerName: String?,
    override val linkUrl: String = "/web/wcomingsoon/rwd/$id",
    override val categoryName: String?,
    override val categoryCode: String?,
    override val adCreativeId: Int? = null,
    override val sectionCode: String? = null,
    override val mainCategoryName: String? = null,
    override val badgeUrls: List<String>?,

    val participants: Int?,
    val openDate: String?
) : BaseProductDto(),
    DiffableItem<Long>, BasePersonalCardInterface, ModelConvertible {
    /**
     * Declared in the body rather than the constructor, so data-class equals, hashCode and copy
     * ignore it.
     */
    override val personalCardType: PersonalCardType = PersonalCardType.COMING_SOON

    /**
     * Each instance gets its own flow starting at false, and copy() creates a fresh one that also
     * starts at false.
     */
    override val isNotificationFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val displayText: String get() {
        return "${participants?.formatInt()}명이 기다려요"
    }

    /**
     * Returns an empty string when openDate is null and the raw openDate when parsing fails, so
     * callers always get a non-null string.
     */
    fun getDueDateNotification(): String {
        val parseDate = openDate?.let {
            try {
                // The pattern carries no zone, so the default time zone applies, and parse(String)
                // accepts extra trailing text.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(it)
            } catch (e: Exception) {
                // a failure while reporting is reported as well
                try {
                    Timber.e(e)
                } catch (e1: Exception) {
                    Timber.e(e1)
                }
                null
            }
        }
        // Joins the month, day and Korean weekday into a form like "month/day(weekday)".
        return parseDate?.let {
            val month = DateFormatter.getMonth(it)
            val day = DateFormatter.getDayOfMonth(it)
            val weekDay = DateFormatter.getKoreanWeekday(it)
            "$month/$day($weekDay)"
        } ?: openDate.orEmpty()
    }

}
