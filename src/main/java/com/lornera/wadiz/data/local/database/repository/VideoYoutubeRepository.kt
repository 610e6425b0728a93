/*
 * Saves watch progress for short YouTube videos and keeps the higher watchPercent when a video is
 * saved again. On creation it copies all rows into historyMap on an IO coroutine. Each insert
 * compares against that map, writes the higher percent and updates the map.
 */
package com.lornera.wadiz.data.local.database.repository

import app.entity.ShortFormYoutubeEntity
import com.lornera.wadiz.data.local.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoYoutubeRepository(private val db: AppDatabase) {

    @Volatile
    private var historyMap: MutableMap<String, ShortFormYoutubeEntity>? = null

    init {
        // historyMap stays null until this load finishes, and also if it throws. Until then,
        // inserts compare against -1 and are not added to the map.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                db.shortFormYoutubeDao().getShortFormYoutubeList().let { entities ->
                    historyMap = mutableMapOf<String, ShortFormYoutubeEntity>().let {
                        entities.forEach { entity ->
                            it[entity.youtubeId] = entity
                        }
                        it
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun insert(shortFormYoutubeEntity: ShortFormYoutubeEntity) {
        db.shortFormYoutubeDao().insertShortFormYoutubeEntity(shortFormYoutubeEntity)
    }

    fun getEntityList() = db.shortFormYoutubeDao().getShortFormYoutubeMapFlow()

    /**
     * Synchronized so that one call's read, compare, write and map update do not interleave with
     * another call's.
     */
    @Synchronized
    fun insertGraterThanWatchPercent(shortFormYoutubeEntity: ShortFormYoutubeEntity) {
        val key = shortFormYoutubeEntity.youtubeId
        val maxWatchPercent = historyMap?.get(key)?.watchPercent ?: -1
        with(shortFormYoutubeEntity) {
            // For example, a stored 70 and an incoming 40 keep 70. The caller's entity is changed
            // in place before it is written.
            this.watchPercent = if (this.watchPercent > maxWatchPercent) {
                this.watchPercent
            } else {
                maxWatchPercent
            }
        }
        insert(shortFormYoutubeEntity)
        historyMap?.put(key, shortFormYoutubeEntity)
    }

    suspend fun safeDeleteRecent(ids: List<String>) {
        // Only rows that exist are deleted, and unknown ids are skipped.
        val list = db.shortFormYoutubeDao().findByIds(ids)
        db.shortFormYoutubeDao().deleteRecent(list)
    }

}
