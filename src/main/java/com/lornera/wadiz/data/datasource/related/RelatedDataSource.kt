/*
 * Forwards related-project lookups for a project id and type string to the related service
 * unchanged.
 */
package com.lornera.wadiz.data.datasource.related

import com.lornera.wadiz.network.dto.ResponseRelatedProject

class RelatedDataSource(providerWrapper: RelatedProvider) {
    private val provider: RelatedInterface = providerWrapper.instance

    suspend fun getRelated(id: Long, type: String): ResponseRelatedProject = provider.getRelated(id, type)
}
