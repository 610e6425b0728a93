/*
 * Maps each home card to a model chosen by its runtime type. Ranking, funding, preorder,
 * coming-soon and store cards each get their own model, and quick-menu, recent, collection and
 * shorts cards get their list models. The result is never null, because a card that matches none
 * of these types becomes a plain HomeBaseModel that still holds the card. Callers can therefore
 * rely on getting a model for every card, though possibly only the generic one.
 */
package com.lornera.wadiz.model.home

import com.lornera.wadiz.model.cardconverter.GenericModelConverter
import com.lornera.wadiz.model.cardconverter.ModelConvertible
import com.lornera.wadiz.network.dto.home.CollectionCardType
import com.lornera.wadiz.network.dto.home.ComingSoonCardType
import com.lornera.wadiz.network.dto.home.CurationRankingCardType
import com.lornera.wadiz.network.dto.home.CurationRecentCardType
import com.lornera.wadiz.network.dto.home.CurationShortsCardType
import com.lornera.wadiz.network.dto.home.HomeCollectionCardListModel
import com.lornera.wadiz.network.dto.home.HomeShortsCardListModel
import com.lornera.wadiz.network.dto.home.PreorderCardType
import com.lornera.wadiz.network.dto.home.QuickMenuCardModel
import com.lornera.wadiz.network.dto.home.QuickMenuType
import com.lornera.wadiz.network.dto.home.RecentCardListHomeModel
import com.lornera.wadiz.network.dto.home.RewardCardType
import com.lornera.wadiz.network.dto.home.StoreCardType

class HomeCardModelConverter<CARD : ModelConvertible>
    : GenericModelConverter<CARD, HomeBaseModel<*>> {
    override fun convertToModel(card: CARD): HomeBaseModel<*> {
        // The branches are tested from top to bottom, so a card that matched several of these
        // types would get the model of the earliest matching branch.
        return when (card) {
            is CurationRankingCardType -> HomeRankingModel(card)
            is RewardCardType -> HomeFundingCardModel(card)
            is PreorderCardType -> HomePreorderCardModel(card)
            is ComingSoonCardType -> HomeFundingSoonCardModel(card)
            is StoreCardType -> HomeStoreCardModel(card)
            is QuickMenuType -> QuickMenuCardModel(card)
            is CurationRecentCardType -> RecentCardListHomeModel(card)
            is CollectionCardType -> HomeCollectionCardListModel(card)
            is CurationShortsCardType -> HomeShortsCardListModel(card)
            else -> HomeBaseModel(card)
        }
    }
}
