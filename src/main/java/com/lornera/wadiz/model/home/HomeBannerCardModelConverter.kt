/*
 * Converts a card into a MultiBoardBannerModel only when it is a BannerCardType, passing its
 * banner, its click trace and its first impression trace to MultiBoardBannerModel.create. Any
 * other card yields null, so callers must handle a missing model.
 */
package com.lornera.wadiz.model.home

import com.lornera.wadiz.model.cardconverter.GenericModelConverter
import com.lornera.wadiz.model.cardconverter.ModelConvertible
import com.lornera.wadiz.network.dto.home.BannerCardType

class HomeBannerCardModelConverter<CARD : ModelConvertible>
    : GenericModelConverter<CARD, MultiBoardBannerModel> {
    override fun convertToModel(card: CARD): MultiBoardBannerModel? {
        return if (card is BannerCardType) {
            // Only the first impression trace is used; an empty list throws here.
            MultiBoardBannerModel.create(
                card.banner,
                card.clickTraceModel,
                card.impressionTraceModel[0]
            )
        } else {
            null
        }
    }
}
