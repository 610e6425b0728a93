/*
 * Wraps a nullable funding item as a home card that also acts as a personal card, deriving its
 * view type, id and personal card kind from that item. Click and impression trace lists are built
 * lazily, and each gains a second, ad-specific event only when isAd is true.
 */
package com.lornera.wadiz.network.dto.home

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.analytics.event.TraceModelImpression
import com.lornera.wadiz.model.home.search.HomeFundingItem
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType

import kotlinx.coroutines.flow.MutableStateFlow

import app.ui.base.ViewType

data class RewardCardType(
    override val index: Int,
    override val isAd: Boolean,
    val reward: HomeFundingItem?,
    override val cardVersion: Int,
    override val cardLabel: String?,
) : BaseCampaignType("CARD_REWARD", index, isAd, cardVersion, cardLabel),BasePersonalCardInterface{

    /**
     * Each card owns a separate flow that starts at false.
     */
    override val isWishFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val viewType: Int = ViewType.HOME_FUNDING_COMPOSE_VIEW_TYPE.num
    /**
     * Null when reward is null.
     */
    override val id : Long? = reward?.id
    /**
     * Any productType other than exactly "PREORDER", including a null reward, maps to FUNDING.
     */
    override val personalCardType: PersonalCardType = if(reward?.productType == "PREORDER")PersonalCardType.PREORDER else PersonalCardType.FUNDING
    /**
     * Lazy, so the list is built once, on first read, after all constructor properties are set.
     */
    override val clickTraceModel: List<TraceModel> by lazy {
        mutableListOf<TraceModel>(TraceModelClick.clickHomeRewardCard(this))
            .apply {
                if (isAd)
                    // this@RewardCardType is needed because inside apply, this refers to the list.
                    add(TraceModelClick.clickAdHomeFunding(this@RewardCardType))
            }
    }
    override val impressionTraceModel: List<TraceModel> by lazy {
        mutableListOf<TraceModel>(TraceModelImpression.impressionHomeRewardCard(this))
            .apply {
                if (isAd) {
                    add(TraceModelImpression.impressionAdHome(this@RewardCardType))
                }
            }
    }

}
