/*
 * Keeps a list of recent category searches through the DAO. Reads are exposed as a Flow, and
 * writes run on the IO dispatcher. Adding an entry stamps it with the current time, stores it,
 * then trims the oldest row once the count passes 10. Any DAO failure is logged, not thrown.
 */
package com.lornera.wadiz.data.repository

import timber.log.Timber
import com.lornera.wadiz.data.local.database.dao.RecentCategorySearchDao
import app.entity.RecentCategorySearchEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class RecentCategorySearchRepositoryImpl(
    private val dao: RecentCategorySearchDao
) : RecentCategorySearchRepository {

    /**
     * flowOn moves only the upstream DAO query onto IO; collectors keep their own context.
     */
    override val recentCategorySearch: Flow<List<RecentCategorySearchEntity>> =
        dao.getRecentCategorySearchFlow().flowOn(Dispatchers.IO)

    override suspend fun addCategory(
        categoryCode: String,
        categoryName: String
    ) {
        insert(RecentCategorySearchEntity(categoryCode, categoryName))
    }

    override suspend fun deleteCategory(categoryCode: String) {
        delete(categoryCode)
    }

    private suspend fun delete(categoryCode: String) = withContext(Dispatchers.IO) {
        // Failures are logged and are not rethrown to callers.
        runCatching {
            dao.deleteRecent(categoryCode)
        }.onFailure {
            Timber.e(it)
        }
    }

    private suspend fun insert(entity: RecentCategorySearchEntity) = withContext(Dispatchers.IO) {
        runCatching {
            // The time is set just before the insert, overwriting whatever value the entity was
            // built with.
            entity.time = System.currentTimeMillis()
            dao.insertEntity(entity)

            // Drop the oldest entry once more than 10 are stored
            if (dao.getCount() > 10) {
                // Only one row is removed per insert, so 11 stored becomes 10. A failed delete is
                // caught and logged inside delete, so this block still completes.
                dao.getOldestEntity()?.let {
                    delete(it.categoryCode)
                }
            }
        }.onFailure {
            Timber.e(it)
        }
    }
}
