/*
 * Builds the ordered list of filter chips: a fixed all-items filter first, then one model for each
 * entry of the remote dynamic filter config, in config order. Recent products, search history and
 * a server keyword list supply the values for category and keyword entries. A shared set of taken
 * strings keeps any category or keyword from appearing twice. Entries that cannot be filled, or
 * are of unknown type, are left out.
 */
package com.lornera.wadiz.data.datasource.filter

import app.filter.ZenroTiaUseCase
import app.search2.SearchHistory
import home.usecase.HomeRecentUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.model.filter.AllFilterModel
import com.lornera.wadiz.model.filter.DisplayTagFilterModel
import com.lornera.wadiz.model.filter.FilterModel
import com.lornera.wadiz.model.filter.ZenroTiaFilterModel
import com.lornera.wadiz.model.filter.PriceFilterModel
import com.lornera.wadiz.model.filter.RecentCategoryFilterModel
import com.lornera.wadiz.model.filter.RecentKeywordFilterModel
import com.lornera.wadiz.network.remoteconfig.DisplayTagFilterItem
import com.lornera.wadiz.network.remoteconfig.ZenroTiaFilterItem
import com.lornera.wadiz.network.remoteconfig.PriceFilterItem
import com.lornera.wadiz.network.remoteconfig.RecentCategoryFilterItem
import com.lornera.wadiz.network.remoteconfig.RecentKeywordFilterItem
import com.lornera.wadiz.network.remoteconfig.UnknownFilterItem

class DynamicFilterDataSource(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val zenroTia: ZenroTiaUseCase,
    private val keywordHistory: SearchHistory,
    recentUseCaseBuilder: HomeRecentUseCase.RecentProductsUseCaseBuilder
) {
    private val recentUseCase = recentUseCaseBuilder.build { }

    /**
     * Runs on the IO dispatcher, and all of its state is local, so each call starts with an empty
     * taken set.
     */
    suspend fun getFilters(): List<FilterModel> = withContext(Dispatchers.IO) {
        data class CategoryInfo(
            var frequency: Int
        )

        // Categories and keywords share this set, so a keyword equal to an already chosen category
        // name is skipped as well.
        val usedMainCategories = LinkedHashSet<String>()
        // The first recent-category filter takes the latest product's category, later ones the most frequent categories.
        var isFirstRecentCategory = true

        val localRecentProducts =
            recentUseCase.getRecent(50)

        // Ranks main categories by how often they occur, skipping products with no main category.
        // For example, A, B, A gives [A, B]. Ties keep first-seen order, because the map keeps
        // insertion order and the sort is stable.
        val recentCategories = run {
            val counts = mutableMapOf<String, CategoryInfo>()
            localRecentProducts.forEach { item ->
                val mainCategoryName = item.mainCategoryName ?: return@forEach
                val info = counts.getOrPut(mainCategoryName) { CategoryInfo(0) }
                info.frequency++
            }
            counts.entries
                .sortedByDescending { it.value.frequency }
                .map { it.key }
        }


        val recentKeywords =
            keywordHistory.keywords2.value

        // A missing config or list yields only the all-items filter.
        listOf(AllFilterModel()) + (remoteConfigRepository.getDynamicFilterConfig()?.list?.filter { it !is UnknownFilterItem }
            ?.mapNotNull { item ->
                when (item) {
                    is DisplayTagFilterItem -> {
                        DisplayTagFilterModel(item)
                    }

                    is RecentCategoryFilterItem -> {
                        // A product whose category is null still passes the check, and its null
                        // then falls through to defaultCategory.
                        val category: String = (if (isFirstRecentCategory) {
                            isFirstRecentCategory = false
                            localRecentProducts.firstOrNull { recentProduct ->
                                !usedMainCategories.contains(recentProduct.mainCategoryName)
                            }?.mainCategoryName
                        } else {
                            recentCategories.firstOrNull {
                                !usedMainCategories.contains(it)
                            }
                        }) ?: item.defaultCategory
                        // The chosen value can still be taken if it came from defaultCategory; the
                        // entry is then dropped. For example, with recent categories [A, B] and
                        // three category entries, the first gets A, the second B, and the third
                        // its default, unless that default is A or B.
                        if (!usedMainCategories.contains(category)) {
                            usedMainCategories.add(category)
                            RecentCategoryFilterModel(item, category)
                        } else {
                            null
                        }
                    }

                    is RecentKeywordFilterItem -> {
                        // Picks the newest-listed untaken keyword; the entry is dropped when the
                        // history is empty or every keyword is taken.
                        val keyword = recentKeywords.firstOrNull {
                            !usedMainCategories.contains(it.keyword)
                        }?.keyword

                        if (keyword != null) {
                            usedMainCategories.add(keyword)
                            RecentKeywordFilterModel(item, keyword)
                        } else {
                            null
                        }
                    }

                    is ZenroTiaFilterItem -> {
                        // Reads the current snapshot of the server keyword list, under the same
                        // untaken-first rule as history keywords.
                        val keyword =
                            zenroTia.zenroTiaRepository.zenroTiaServerList.value.firstOrNull {
                                !usedMainCategories.contains(it.keyword)
                            }?.keyword

                        if (keyword != null) {
                            usedMainCategories.add(keyword)
                            ZenroTiaFilterModel(item, keyword)
                        } else {
                            null
                        }
                    }

                    is PriceFilterItem -> {
                        PriceFilterModel(item)
                    }

                    else -> {
                        null
                    }
                }
            } ?: emptyList())

    }
}
