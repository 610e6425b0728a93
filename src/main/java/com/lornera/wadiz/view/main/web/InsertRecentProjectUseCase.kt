/*
 * Records a viewed project from a web URL: insertRecent parses the URL into an id and type, and
 * getCampaignRate fetches the product. When the product converts to a recently viewed entity, it
 * is cached in memory, old entries are trimmed and it is saved to the database. The campaign type,
 * or "comingSoon", is then stored per URL in campaignRates.
 */
package com.lornera.wadiz.view.main.web

import timber.log.Timber
import app.entity.RecentlyViewedConvertible
import app.ext.parseIdAndType
import com.lornera.wadiz.data.local.database.repository.RecentlyViewedRepository
import com.lornera.wadiz.data.repository.SearchProductRepository

/**
 * 최근 본 프로젝트 삽입 UseCase
 */
class InsertRecentProjectUseCase(
    private val searchProductRepository: SearchProductRepository,
    private val recentlyViewedRepository: RecentlyViewedRepository
) {
    /**
     * Keyed by the full URL; a later visit to the same URL overwrites the value.
     */
    private val campaignRates = mutableMapOf<String, String>()

    fun getCampaignRates() = campaignRates

    /**
     * 최근 본 상품을 메모리 캐시와 DB에 저장하고 캠페인 타입을 반환.
     * 공개예정 프로젝트는 "comingSoon", 변환할 수 없는 경우 null.
     */
    private suspend fun getCampaignRate(id: Long, type: String): String? {
        val recentlyViewedConvertible = searchProductRepository.getRecentProduct(id, type)
        if (recentlyViewedConvertible is RecentlyViewedConvertible) {
            val recentlyViewedEntity = recentlyViewedConvertible.toRecentlyViewedEntity()

            if (recentlyViewedEntity != null) {
                val entity = recentlyViewedEntity.recentlyViewedEntity
                // A null campaign type becomes an empty string both here and in the trim call, so
                // both use the same key.
                val cacheKey = Pair((entity.campaignType ?: ""), entity.id)
                recentlyViewedRepository.getMemoryCacheMap()[cacheKey] = recentlyViewedEntity
                recentlyViewedRepository.deleteOldViewedItemMaxSizeOver(entity.id, entity.campaignType ?: "")
                recentlyViewedRepository.insertEntity(entity)
                return if (recentlyViewedEntity.isComingSoon) "comingSoon" else entity.campaignType
            }

            return null
        } else {
            return null
        }
    }

    suspend fun insertRecent(url: String?) {
        url?.let {
            // An unparseable URL returns without fetching anything.
            val (id, type) = url.parseIdAndType() ?: return

            // Fetch or storage errors are only logged, and campaignRates stays unchanged.
            runCatching { getCampaignRate(id, type) }
                .onSuccess {
                    it?.let { campaignRate ->
                        campaignRates[url] = campaignRate
                    }
                }
                .onFailure { e ->
                    Timber.e(e)
                }
        }
    }
}
