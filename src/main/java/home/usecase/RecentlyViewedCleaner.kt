package home.usecase

import app.home.banner.RecentlyViewedModel
import com.lornera.wadiz.data.local.database.repository.RecentlyViewedRepository

/**
 * 최근 본 항목 삭제
 */
class RecentlyViewedCleaner(
    private val repository: RecentlyViewedRepository
) {
    /**
     * (id, type) 쌍 목록으로 최근 본 항목 삭제
     * @param elements 삭제할 RecentlyViewedModel 리스트
     */
    suspend fun deleteRecentByPairs(elements: List<RecentlyViewedModel>) {
        // A null type is sent as an empty string, not null. Pair order follows the input list.
        val idTypePairs = elements.map { Pair(it.recentlyViewedEntity.id, it.recentlyViewedEntity.campaignType ?: "") }
        repository.deleteRecentByPairs(idTypePairs)
    }
}
