/*
 * Passes store maker widget reads, writes, counts and order count updates straight to the DAO,
 * with no caching. Every call blocks the calling thread.
 */
package com.lornera.wadiz.data.local.database.repository

import app.entity.StoreMakerWidgetEntity
import com.lornera.wadiz.data.local.database.AppDatabase

class StoreMakerWidgetRepository(private val db: AppDatabase) {

    fun getEntity(widgetId: Int) = db.storeMakerWidgetDao().getStoreMakerWidgetEntity(widgetId)

    /**
     * Returns the row id that Room gives the inserted or replacing row.
     */
    fun insert(storeMakerWidgetEntity: StoreMakerWidgetEntity): Long {
        return db.storeMakerWidgetDao().insertStoreMakerWidgetEntity(storeMakerWidgetEntity)
    }

    fun delete(widgetId: Int) = db.storeMakerWidgetDao().deleteStoreMakerWidgetEntity(widgetId)

    fun getWidgetCount() = db.storeMakerWidgetDao().getStoreMakerWidgetCount()

    fun updateCount(widgetId: Int, orderCount: Int, updateTime: String) {
        db.storeMakerWidgetDao()
            .updateCount(id = widgetId, orderCount = orderCount, updateTime = updateTime)
    }
}
