/*
 * Reward card list response: the three inherited status fields, the cards, and an optional
 * advertisement list that defaults to null.
 */
package com.lornera.wadiz.network.dto

import com.lornera.wadiz.network.dto.vo.AdvertisementAnalyticsModel
import com.lornera.wadiz.network.dto.vo.RewardCardInfo

data class ResponseRewardCardList(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val rewardCardList: List<RewardCardInfo>,
    val advertisement: List<AdvertisementAnalyticsModel>? = null

) : BaseResponse()
