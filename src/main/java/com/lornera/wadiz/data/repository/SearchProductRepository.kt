/*
 * Fetches one product by id, sending store items to a participants lookup and all other types to a
 * campaign rate lookup, with a separate lookup for recently viewed items. Each call sends a
 * one-element request, then picks the entry whose id matches and returns null when none does.
 */
package com.lornera.wadiz.data.repository

import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizPlatformDataSource
import com.lornera.wadiz.network.dto.CampaignsRate
import com.lornera.wadiz.network.dto.CampaignsRates
import com.lornera.wadiz.network.dto.RecentViewInfo
import com.lornera.wadiz.network.dto.home.BaseProductDto
import com.lornera.wadiz.network.dto.store.StoreRecommendationProjectDto

class SearchProductRepository(
    private val dataManager: DataManager,
    private val platformDataSource: WadizPlatformDataSource
) {

    private suspend fun getStoreData(id: Long): StoreRecommendationProjectDto? {
        val response = dataManager.getParticipants(listOf(id))
        val data = response.data?.projects ?: return null
        return data.find { it.id == id }
    }

    suspend fun getProductThrowException(id: Long, type: String?): BaseProductDto? {

        // This is an exact, case-sensitive match, so a null type or "store" takes the campaign
        // branch.
        if (type == "STORE") {
            return getStoreData(id)
        } else {
            val request = CampaignsRates(
                listOf(CampaignsRate(id, type ?: ""))
            )
            val response = dataManager.getCampaignRate(request)

            return response.data.campaigns.find { it.id == id }
        }
    }

    suspend fun getRecentProduct(id: Long, type: String?): BaseProductDto? {

        val response = platformDataSource.getRecentView(listOf(RecentViewInfo(id, type ?: "")), 1)
        return response.data.find { it.id == id }
    }
}
