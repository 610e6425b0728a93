/*
 * Represents a preorder card on the home screen, built on the campaign card base with a fixed card
 * type and linked to the preorder personal-card category. Its id comes from the nullable reward,
 * so a missing reward gives a null id. Each instance holds its own wish state, which starts false.
 */
package com.lornera.wadiz.network.dto.home

import app.ui.base.ViewType
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.analytics.event.TraceModelImpression
import com.lornera.wadiz.model.home.search.HomePreorderItem
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import kotlinx.coroutines.flow.MutableStateFlow

data class PreorderCardType(
    override val index: Int,
    override val isAd: Boolean,
    val reward: HomePreorderItem?,
    override val cardVersion: Int,
    override val cardLabel: String?,
) : BaseCampaignType(
    cardType = "CARD_PREORDER",
    index = index,
    isAd = isAd,
    cardVersion = cardVersion,
    cardLabel = cardLabel,
), BasePersonalCardInterface {
    override val viewType: Int get() = ViewType.HOME_PREORDER_COMPOSE_VIEW_TYPE.num
    override val id get() = reward?.id
    override val personalCardType: PersonalCardType = PersonalCardType.PREORDER
    override val isWishFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)


    /**
     * The list is built once, on first read. It always holds the preorder-card click event, and an
     * ad click event follows when isAd is true.
     */
    override val clickTraceModel: List<TraceModel> by lazy {
        mutableListOf<TraceModel>(TraceModelClick.clickHomePreorderCard(this)).also {
            if (isAd) it.add(TraceModelClick.clickAdHomePreorder(this))
        }
    }
    /**
     * The list follows the same pattern with impression events: the preorder impression comes
     * first, and the ad impression follows when isAd is true.
     */
    override val impressionTraceModel: List<TraceModel> by lazy {
        mutableListOf<TraceModel>(TraceModelImpression.impressionHomePreorderCard(this)).also {
            if (isAd) it.add(TraceModelImpression.impressionAdHome(this))
        }
    }
}
