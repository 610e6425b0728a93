/*
 * Describes a home coming-soon campaign card and builds its analytics traces and a short open-date
 * label. The click and impression trace lists are built lazily on first read, and each gains an
 * extra ad-specific entry when isAd is true. getDueDateNotification parses the item's openDate and
 * joins DateFormatter's month, day and weekday into one label.
 */
package com.lornera.wadiz.network.dto.home

import app.ui.base.ViewType
import app.deeplink.DateFormatter
import timber.log.Timber
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.analytics.event.TraceModelImpression
import com.lornera.wadiz.model.home.search.HomeFundingSoonItem
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ComingSoonCardType(
    override val index: Int,
    override val isAd: Boolean,
    val comingSoon: HomeFundingSoonItem?,
    override val cardVersion: Int,
    override val cardLabel: String?
) : BaseCampaignType("CARD_COMING_SOON", index, isAd, cardVersion, cardLabel), BasePersonalCardInterface {
    /**
     * Starts as false, and nothing in this class changes it, since the mutable flow is exposed
     * only as a read-only StateFlow.
     */
    override val isNotificationFlow: StateFlow<Boolean> = MutableStateFlow(false)
    override val viewType: Int = ViewType.HOME_FUNDING_SOON_COMPOSE_VIEW_TYPE.num
    /**
     * Null when comingSoon is null.
     */
    override val id = comingSoon?.id
    override val personalCardType: PersonalCardType
        get() = PersonalCardType.COMING_SOON

    /**
     * Lazy, so the list is built once on first access, after all constructor properties are set.
     */
    override val clickTraceModel: List<TraceModel> by lazy {
        mutableListOf(
            TraceModelClick.clickHomeFundingSoonCard(this),
        ).apply {
            if (isAd) {
                // Inside apply, this refers to the list, so the card is passed through the
                // labelled this.
                add(TraceModelClick.clickAdHomeFundingSoonCard(this@ComingSoonCardType))
            }
        }
    }

    override val impressionTraceModel: List<TraceModel> by lazy {
        mutableListOf(
            TraceModelImpression.impressionHomeFundingSoonCard(this),
        ).apply {
            if (isAd) {
                add(TraceModelImpression.impressionAdHomeFundingSoon(this@ComingSoonCardType))
            }
        }
    }

    /**
     * Returns "" when there is no openDate or it cannot be parsed.
     */
    fun getDueDateNotification(): String {
        comingSoon?.openDate?.let { openDate ->
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val date: Date? = try {
                inputFormat.parse(openDate)
            } catch (e: Exception) {
                try {
                    Timber.e(e)
                } catch (e1: Exception) {
                    Timber.e(e1)
                }
                null
            }
            // A parse failure is logged above and becomes null, which produces an empty label
            // here.
            if (date == null) return ""
            val month = date?.run {
                DateFormatter.getMonth(this)
            }
            val day = date?.run {
                DateFormatter.getDayOfMonth(this)
            }
            val weekDay = date?.run {
                DateFormatter.getKoreanWeekday(this)
            }
            // Joins the three values as month/day(weekday).
            return "$month/$day($weekDay)"
        }
        // Also reached when comingSoon or its openDate is null.
        return ""
    }
}
