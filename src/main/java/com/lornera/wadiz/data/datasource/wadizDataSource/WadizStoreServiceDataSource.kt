/*
 * Forwards ad section, store product and store category requests to the service taken from
 * WadizStoreServiceApiProvider, and each method suspends until the service returns. The internal
 * constructor means instances can only be built inside the same module.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource

import com.lornera.wadiz.data.remote.WadizStoreServiceApiProvider
import com.lornera.wadiz.network.dto.funding.ResponseCategoryDto
import com.lornera.wadiz.network.dto.store.RequestStoreProductDto
import com.lornera.wadiz.network.dto.store.ResponseAdSectionDto
import com.lornera.wadiz.network.dto.store.ResponseStoreProductDto

class WadizStoreServiceDataSource internal constructor(provider: WadizStoreServiceApiProvider) {
    private val service = provider.provider
    suspend fun adSections(sectionCodes: String): ResponseAdSectionDto = service.adSections(sectionCodes)
    suspend fun storeProducts(body: RequestStoreProductDto): ResponseStoreProductDto = service.storeProducts(body)
    suspend fun storeCategories(): ResponseCategoryDto = service.storeCategories()
}
