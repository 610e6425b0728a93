/*
 * Builds a HomeCarouselBannerModel from a BannerCarouselType card. Each banner is turned into a
 * MultiBoardBannerModel with one click trace and one impression trace taken from the analytics
 * factories. Any other card yields null.
 */
package com.lornera.wadiz.model.home

import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.analytics.event.TraceModelImpression
import com.lornera.wadiz.model.cardconverter.BaseModel
import com.lornera.wadiz.model.cardconverter.GenericModelConverter
import com.lornera.wadiz.model.cardconverter.ModelConvertible
import com.lornera.wadiz.network.dto.home.BannerCarouselType

class HomeCardModelNormalConverter<CARD : ModelConvertible>
    : GenericModelConverter<CARD, BaseModel> {
    override fun convertToModel(card: CARD): BaseModel? {
        return when (card) {
            is BannerCarouselType -> {
                // This stays null when banners is null, so the carousel then receives null rather
                // than an empty list.
                var list: List<MultiBoardBannerModel>? = null
                card.banners?.let { homeBannerItems ->
                    val trace: MutableList<MultiBoardBannerModel> = mutableListOf()
                    // Banner order is kept, and an empty banners list gives an empty list, not
                    // null.
                    homeBannerItems.forEach { item ->
                        trace.add(
                            MultiBoardBannerModel.create(
                                dto = item,
                                clickTraceModel = listOf(TraceModelClick.clickHomeAdBanner(item)),
                                impressionTraceModel = TraceModelImpression.impressionHomeAdBanner(item)
                            )
                        )
                    }
                    list = trace
                }
                HomeCarouselBannerModel(list)
            }
            else -> null
        }
    }
}
