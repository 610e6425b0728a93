/*
 * Reward collection response: inherited status fields plus a nullable card list that defaults to
 * null.
 */
package com.lornera.wadiz.network.dto

import com.lornera.wadiz.network.dto.vo.RewardCardInfo

data class ResponseRewardCollectionList(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val collectionList: List<RewardCardInfo>? = null
) : BaseResponse()
