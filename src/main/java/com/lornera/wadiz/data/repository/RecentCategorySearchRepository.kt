/*
 * Declares adding and deleting recently searched categories by code, exposes the stored entries as
 * a Flow, and defines LIMIT_COUNT as 10.
 */
package com.lornera.wadiz.data.repository

import app.entity.RecentCategorySearchEntity
import kotlinx.coroutines.flow.Flow

interface RecentCategorySearchRepository {
    suspend fun addCategory(categoryCode: String, categoryName: String)
    suspend fun deleteCategory(categoryCode: String)
    val recentCategorySearch: Flow<List<RecentCategorySearchEntity>>
    companion object {
        const val LIMIT_COUNT = 10
    }
}
