/*
 * Decodes dynamic filter remote config, choosing each FilterItem subclass from the JSON "type"
 * label through a polymorphic adapter registered ahead of the reflection adapter.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class DynamicFilterConfigFactory : BaseRemoteConfigDtoFactory<DynamicFilterConfig>(
    Types.newParameterizedType(
        DynamicFilterConfig::class.java,
        DynamicFilterConfig::class.java,
    ),
) {
    companion object {
        /**
         * Pairs each subclass with its JSON type label; a new filter kind is only decoded once it
         * has an entry here.
         */
        val types: List<Pair<Class<out FilterItem>, String>> = listOf(
            DisplayTagFilterItem::class.java to "displayTag",
            RecentCategoryFilterItem::class.java to "recentCategory",
            RecentKeywordFilterItem::class.java to "recentSearchKeyword",
            ZenroTiaFilterItem::class.java to "zenroTiaKeyword",
            PriceFilterItem::class.java to "price",
        )
    }

    override fun jsonAdapterFactory(): JsonAdapter.Factory {
        var factory = PolymorphicJsonAdapterFactory.of(FilterItem::class.java, "type")
        types.forEach {
            factory = factory.withSubtype(it.first, it.second)
        }
        // Items whose type label matches none of the registered labels decode to UnknownFilterItem
        // instead of failing the whole list.
        return factory.withDefaultValue(UnknownFilterItem())
    }
}
