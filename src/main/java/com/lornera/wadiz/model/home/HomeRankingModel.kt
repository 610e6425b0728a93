/*
 * Turns a ranking curation card into at most two pages of ranked items for the home feed. The
 * card's first eight list entries are split into pages of RankingPage.CHUNK_SIZE. Each page gets
 * the ad at its own page index, and every entry becomes a funding, store or coming-soon model
 * carrying a display rank and a running position. Entries of any other type are dropped. The model
 * then passes itself to the HomeRanking composable with the home view model.
 */
package com.lornera.wadiz.model.home

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.ui.base.ComposableModel
import com.lornera.wadiz.network.dto.home.ComingSoonDto
import com.lornera.wadiz.network.dto.home.CurationRankingCardType
import com.lornera.wadiz.network.dto.home.RewardDto
import com.lornera.wadiz.network.dto.home.StoreDto
import com.lornera.wadiz.view.main.home.HomeViewModel
import homecard.HomeRanking

data class HomeRankingModel(
    override val card: CurationRankingCardType,
    val ranking: List<RankingPage> =
        card.list?.take(8)
            ?.chunked(RankingPage.CHUNK_SIZE)
            ?.mapIndexed { i, page ->
                val ad = card.ads?.getOrNull(i)
                RankingPage(
                    pageNumber = i,
                    // the page's ad, if any, is ranked after the page's products
                    page.toMutableList().also { if (ad != null) it.add(ad) }
                        .mapIndexedNotNull { index, dto ->
                            when (dto) {
                                is RewardDto -> {
                                    // Rank steps by four per page and index by five, so on page 1
                                    // the first entry gets rank 5 and index 5, and an entry at
                                    // position 4 gets rank 9 and index 9.
                                    RankingFundingModel(
                                        rank = i * 4 + 1 + index,
                                        index = i * 5 + index,
                                        dto
                                    )
                                }

                                is StoreDto -> {
                                    RankingStoreModel(i * 4 + 1 + index, i * 5 + index, dto)
                                }

                                is ComingSoonDto -> {
                                    RankinComingSoonModel(i * 4 + 1 + index, i * 5 + index, dto)
                                }

                                else -> null
                            }
                        },
                )
            }
            ?.take(2) ?: emptyList(),
) : HomeBaseModel<CurationRankingCardType>(card), ComposableModel {
    override fun <T> getComposable(
        originModel: T, viewModel: ViewModel?, position: Int,
    ): @Composable () -> Unit = {
        if (viewModel != null) HomeRanking(viewModel as HomeViewModel, this, position)
    }
}
