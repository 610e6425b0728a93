/*
 * Ranking entry for a coming-soon product, typing the product as ComingSoonDto.
 */
package com.lornera.wadiz.model.home

import com.lornera.wadiz.network.dto.home.ComingSoonDto

data class RankinComingSoonModel(override val rank: Int, override val index: Int, override val product: ComingSoonDto) :
    RankingModel(rank, index, product)
