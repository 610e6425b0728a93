/*
 * Picks a converter for an item by its runtime class and turns the item into a display model. All
 * converters are registered once when the singleton initializes. convert then scans the registry
 * in order and hands the item to the first converter whose key class is the item's class or one of
 * its supertypes. Items with no matching key yield null, and a chosen converter may itself return
 * null for types it does not handle.
 */
package com.lornera.wadiz.model.cardconverter

import app.home.banner.RecentlyViewedModel
import com.lornera.wadiz.model.home.HomeBannerCardModelConverter
import com.lornera.wadiz.model.home.HomeCardModelConverter
import com.lornera.wadiz.model.home.HomeCardModelNormalConverter
import com.lornera.wadiz.model.recent.RecentProjectModel
import com.lornera.wadiz.model.rewards.FundingBannerModel
import com.lornera.wadiz.model.rewards.FundingHeaderModel
import com.lornera.wadiz.model.rewards.FundingProductItemModel
import com.lornera.wadiz.model.rewards.FundingSoonHeaderModel
import com.lornera.wadiz.model.rewards.FundingSoonProductItemModel
import com.lornera.wadiz.model.rewards.FundingSoonSlidingBannerModel
import com.lornera.wadiz.model.rewards.PreOrderBannerModel
import com.lornera.wadiz.model.rewards.PreOrderHeaderModel
import com.lornera.wadiz.model.rewards.PreOrderProductItemModel
import com.lornera.wadiz.network.dto.SearchProjectResultDto
import com.lornera.wadiz.network.dto.home.BannerCardType
import com.lornera.wadiz.network.dto.home.BannerCarouselType
import com.lornera.wadiz.network.dto.home.BaseCardType
import com.lornera.wadiz.network.dto.home.ComingSoonDto
import com.lornera.wadiz.network.dto.home.RewardDto
import com.lornera.wadiz.network.dto.home.StoreDto
import com.lornera.wadiz.network.dto.inbox.InboxMessageData
import com.lornera.wadiz.network.dto.search.BaseSearchResultProject
import com.lornera.wadiz.network.dto.search.SearchResultCardDto
import com.lornera.wadiz.network.dto.vo.HomeSearchCard

object ConverterFactory {

    /**
     * Converters keyed by source class, kept in registration order.
     * The first registered key assignable from an item's class is used.
     */
    private val converters =
        mutableMapOf<Class<out ModelConvertible>, GenericModelConverter<out ModelConvertible, out BaseModel>>()

    /**
     * Registration order decides precedence: lookup stops at the first assignable key, so a
     * supertype registered before one of its subtypes would capture that subtype's items.
     * Registering a class that is already present replaces its converter but keeps its original
     * position in the map.
     */
    init {
        registerConverter(BannerCardType::class.java, HomeBannerCardModelConverter())
        registerConverter(BannerCarouselType::class.java, HomeCardModelNormalConverter())
        registerConverter(
            BaseCardType::class.java,
            HomeCardModelConverter()
        )
        registerConverter(
            FundingProductItemModel::class.java,
            FundingCommonCardConverter()
        )
        registerConverter(
            PreOrderProductItemModel::class.java,
            FundingCommonCardConverter()
        )
        registerConverter(
            FundingSoonProductItemModel::class.java,
            FundingSoonCommonCardConverter()
        )
        registerConverter(
            SearchProjectResultDto::class.java,
            SearchCardConverter()
        )
        registerConverter(
            ComingSoonDto::class.java,
            CurationCardConverter()
        )

        registerConverter(
            RewardDto::class.java,
            CurationCardConverter()
        )

        registerConverter(
            StoreDto::class.java,
            CurationCardConverter()
        )

        //It's for search cards
        registerConverter(
            HomeSearchCard::class.java,
            CurationCardConverter()
        )

        //It's recommendation card for recently viewed products
        registerConverter(
            RecentlyViewedModel::class.java,
            CurationCardConverter()
        )

        //It's recently viewed products
        registerConverter(
            RecentProjectModel::class.java,
            RecentCardConverter()
        )

        //It's for header conversion
        //Reward
        registerConverter(
            FundingHeaderModel::class.java,
            ServiceHomeConverter()
        )

        //Preorder
        registerConverter(
            PreOrderHeaderModel::class.java,
            ServiceHomeConverter()
        )

        //Coming soon
        registerConverter(
            FundingSoonHeaderModel::class.java,
            ServiceHomeConverter()
        )

        //It's for banners
        //Reward
        registerConverter(
            FundingBannerModel::class.java,
            ServiceHomeConverter()
        )

        //Preorder
        registerConverter(
            PreOrderBannerModel::class.java,
            ServiceHomeConverter()
        )

        //It's for sliding banner
        registerConverter(
            FundingSoonSlidingBannerModel::class.java,
            ServiceHomeConverter()
        )

        registerConverter(
            SearchResultCardDto::class.java,
            SearchCardConverter()
        )

        registerConverter(
            InboxMessageData::class.java,
            MyNewsInboxConverter()
        )

        // SearchResultCardDto and BaseSearchResultProject both go to search-card conversion;
        // BaseSearchResultProject is registered last, so its subtypes only reach this entry when
        // no earlier key matches them.
        registerConverter(
            BaseSearchResultProject::class.java,
            SearchCardConverter()
        )
    }

    /**
     * The type parameters tie the key class to the converter's input type at registration, which
     * the unchecked cast in convert relies on.
     */
    private fun <T : ModelConvertible, R : BaseModel> registerConverter(
        clazz: Class<T>,
        converter: GenericModelConverter<T, R>
    ) {
        converters[clazz] = converter
    }

    /**
     * Returns null when no key matches, otherwise whatever the chosen converter returns, which may
     * also be null. For example, an InboxMessageData item reaches MyNewsInboxConverter unless an
     * earlier key is InboxMessageData or one of its supertypes.
     */
    fun <T : ModelConvertible> convert(item: T): BaseModel? {
        // The map's entries are iterated in insertion order; the cast to the item's type is
        // unchecked because generic arguments are erased at runtime, so it does not verify the
        // converter's input type.
        val converter = converters.asSequence()
            .firstOrNull { (key, _) ->
                key.isAssignableFrom(item::class.java)
            }
            ?.value as? GenericModelConverter<T, *>
        return converter?.convertToModel(item)
    }
}
