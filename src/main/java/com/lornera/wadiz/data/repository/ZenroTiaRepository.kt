/*
 * Caches keyword alarms from ZenroTiaDatasource in a keyword-keyed map and a server-order list,
 * both exposed as StateFlows. Each call that changes keywords runs under syncMutex and calls the
 * datasource first. Add and synchronize then reconcile the cache through sync, while removal flips
 * the entry's flags directly. The push notification calls pass straight through without touching
 * the cache.
 */
package com.lornera.wadiz.data.repository

import com.lornera.wadiz.data.datasource.platform.ZenroTiaDatasource
import com.lornera.wadiz.model.ZenroTia
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ZenroTiaRepository(
    private val datasource: ZenroTiaDatasource
) {
    /**
     * Insertion-ordered; entries stay after their keyword leaves the server, with their flags set
     * false on the same ZenroTia objects.
     */
    private val _keywordAlarms = MutableStateFlow(linkedMapOf<String, ZenroTia>())
    private val _zenroTiaServerList = MutableStateFlow(mutableListOf<ZenroTia>())

    /**
     * Keeps a datasource call and its cache update from interleaving with another keyword
     * operation.
     */
    private val syncMutex = Mutex()

    /**
     * Updates entries of the current map in place, so existing ZenroTia objects keep their
     * identity and only their flags change.
     */
    private fun sync(keywordsFromApi: List<String>) {
        val runningCache = _keywordAlarms.value
        val newServerList = mutableListOf<ZenroTia>()

        // Example: cache {a, b} and server [b, c]: b is reused and flagged true, c is created and
        // added, and a stays flagged false. The server list becomes [b, c] and the map {a, b, c}.
        keywordsFromApi.forEach { word ->
            if (runningCache.containsKey(word) && runningCache[word] != null) {
                runningCache[word]?.let {
                    it.isZenroTiaFlow.value = true
                    it.isKeywordPresent = true
                    newServerList.add(it)
                }
            } else {
                val item = ZenroTia(keyword = word, isKeywordPresent = true)
                newServerList.add(item)
                runningCache[word] = item
            }
        }

        runningCache.keys.forEach { word ->
            if (keywordsFromApi.contains(word).not())  {
                runningCache[word]?.let {
                    it.isKeywordPresent = false
                    it.isZenroTiaFlow.value = false
                }
            }
        }

        // A fresh list instance is assigned, so zenroTiaServerList emits a new value.
        _zenroTiaServerList.value = newServerList

        if (_keywordAlarms.value.isEmpty()) {
            _keywordAlarms.value = runningCache
        }
    }

    val zenroTiaServerList: StateFlow<List<ZenroTia>> = _zenroTiaServerList
    val keywordAlarms: StateFlow<Map<String, ZenroTia>> = _keywordAlarms

    suspend fun fetchTogglePushNotification(): Boolean {
        return datasource.fetchTogglePushNotification()
    }

    suspend fun togglePushNotification(toggle: Boolean): Boolean {
        return datasource.togglePushNotification(toggle)
    }

    suspend fun synchronizeKeywords() {
        syncMutex.withLock {
            val response = datasource.fetchKeywords()
            sync(response.keywordList)
        }
    }

    suspend fun addKeyword(keyword: String) {
        syncMutex.withLock {
            val latestList = datasource.addKeyword(keyword)
            sync(latestList)
        }
    }

    suspend fun removeKeyword(keyword: String) {
        syncMutex.withLock {
            // Removal does not go through sync, so zenroTiaServerList keeps its current list.
            datasource.removeKeyword(keyword)

            // mark the keyword as no longer registered in the local cache
            if (_keywordAlarms.value.containsKey(keyword)) {
                _keywordAlarms.value[keyword]?.isKeywordPresent = false
                _keywordAlarms.value[keyword]?.isZenroTiaFlow?.value = false
            } else {
                // An unknown keyword is still recorded, with isKeywordPresent false.
                _keywordAlarms.value[keyword] = ZenroTia(keyword = keyword, isKeywordPresent = false)
            }
        }
    }

    fun removeAll() {
        // Clears the map in place without taking syncMutex; zenroTiaServerList is not changed.
        _keywordAlarms.value.clear()
    }
}
