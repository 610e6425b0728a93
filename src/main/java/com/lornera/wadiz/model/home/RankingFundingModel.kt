/*
 * Ranking entry for a reward product, typing the product as RewardDto.
 */
package com.lornera.wadiz.model.home

import com.lornera.wadiz.network.dto.home.RewardDto

data class RankingFundingModel(override val rank: Int, override val index: Int, override val product: RewardDto) :
    RankingModel(rank, index, product)
