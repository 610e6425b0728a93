/*
 * Base for every home feed card, plus the factory for the Moshi instance that decodes the feed. A
 * card's diff key joins its type and index. The companion registers each "cardType" label to a
 * card class and each "productType" label to a product DTO; unrecognized labels decode to
 * UnknownType("", -1) or EmptyProduct instead of throwing. Labels missing from the list, such as
 * KAKAO_BIZBOARD from CardType, therefore become UnknownType.
 */
package com.lornera.wadiz.network.dto.home

import app.ui.base.DiffableItem
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TraceModelInterface
import com.lornera.wadiz.model.cardconverter.ModelConvertible
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

abstract class BaseCardType(
    open val cardType: String,
    open val index: Int
) : DiffableItem<String>, TraceModelInterface, ModelConvertible {

    val indexString: String
        get() = index.toString()

    /**
     * Plain concatenation: type "CARD_STORE" at index 3 gives "CARD_STORE3".
     */
    override fun diff(): String = cardType +
            index

    abstract override val viewType: Int

    companion object {

        /**
         * Each label must be unique, since withSubtype rejects a repeated label, but one class may
         * take several, as CurationProjectCardType does for both project and store curations.
         */
        private val types = listOf(
            QuickMenuType::class.java to "QUICK_MENU",
            RewardCardType::class.java to "CARD_REWARD",
            ComingSoonCardType::class.java to "CARD_COMING_SOON",
            StoreCardType::class.java to "CARD_STORE",
            BannerCardType::class.java to "CARD_BANNER_RECTANGLE",
            RecentSearchCardType::class.java to "CARD_RECENT_SEARCH",
            CurationRecentCardType::class.java to "CURATION_RECENT",
            CurationRankingCardType::class.java to "CURATION_RANKING",
            CurationFundingCardType::class.java to "CURATION_FUNDING",
            CollectionCardType::class.java to "CARD_COLLECTION",
            PreorderCardType::class.java to "CARD_PREORDER",
            CurationSimilarCardType::class.java to "CURATION_SIMILAR",
            CurationProjectCardType::class.java to "CURATION_PROJECT",
            CurationProjectCardType::class.java to "CURATION_STORE",
            CurationShortsCardType::class.java to "CURATION_SHORTS",
            BannerCarouselType::class.java to "CARD_BANNER_CAROUSEL"
        )

        /**
         * RewardDto covers three labels, so reward, preorder and equity products share one class
         * and are told apart only by their productType value.
         */
        private val productTypes: List<Pair<Class<out BaseProductDto>, String>> = listOf(
            RewardDto::class.java to "REWARD",
            RewardDto::class.java to "PREORDER",
            RewardDto::class.java to "EQUITY",
            StoreDto::class.java to "STORE",
            ComingSoonDto::class.java to "COMING_SOON"
        )

        /**
         * Moshi tries adapters in the order added, so the two polymorphic factories and the
         * TraceModel adapter must precede KotlinJsonAdapterFactory, the reflective fallback that
         * handles each concrete class.
         */
        fun createMoshi(): Moshi {
            return Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory
                        .of(BaseCardType::class.java, "cardType")
                        .let { factory ->
                            var factory = factory
                            // withSubtype returns a new factory instead of changing this one, so
                            // the result is reassigned at each step.
                            types.forEach { (type, label) ->
                                factory = factory.withSubtype(type, label)
                            }

                            factory
                        }.withDefaultValue(UnknownType("", -1))
                )
                .add(
                    PolymorphicJsonAdapterFactory
                        .of(BaseProductDto::class.java, "productType")
                        .let { factory ->
                            var factory = factory
                            productTypes.forEach { (type, label) ->
                                factory = factory.withSubtype(type, label)
                            }

                            factory
                        }.withDefaultValue(EmptyProduct())
                )
                // The cards' trace models are made on the device (their var impressionTraceModel), never
                // read from the feed: without this the reflective adapter stops at FirebaseModel's Bundle.
                .add(TraceModel::class.java, object : JsonAdapter<TraceModel>() {
                    // skipValue consumes the whole value, nested objects included, keeping the
                    // reader aligned for the next field; writing likewise emits null for any trace
                    // model.
                    override fun fromJson(reader: JsonReader): TraceModel? = null.also { reader.skipValue() }
                    override fun toJson(writer: JsonWriter, value: TraceModel?) { writer.nullValue() }
                })
                .add(KotlinJsonAdapterFactory())
                .build()
        }

    }
}
