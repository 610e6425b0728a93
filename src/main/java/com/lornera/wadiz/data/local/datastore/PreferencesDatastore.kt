/*
 * Keeps app settings in a Jetpack DataStore file named "settings" and offers reads either as Flows
 * or as one-shot suspend lookups, with writes done as suspend edits. Flow reads go through
 * getBoolean, getInt and getLong, which turn a failing data stream into empty preferences, so a
 * read error gives null or the given default. On construction, an IO coroutine watches the login
 * flow and clears the contact sync time each time it reports logged out. Reading isSupporterTab
 * can itself write back to both stores.
 */
package com.lornera.wadiz.data.local.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.local.WadizPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class PreferencesDatastore(
    internal val context: Context,
    private val dataManager: DataManager,
    internal val wadizPreference: WadizPreference
) {
    companion object {
        private const val LAST_CONTACT_SYNC_DATE = "LAST_CONTACT_SYNC_DATE"
        private const val KEY_DIALOG_LAST_SHOWN_DATE = "dialogLastShownDate"
        private const val KEY_IS_SUPPORTER_TAB = "isSupporterTab"
        private const val LAST_SHOWN_WISH_POPPER = "LAST_SHOWN_WISH_POPPER"
        private const val KEY_IS_MUTE_VIDEO_SHORTS = "isMuteVideoShorts"
        private const val NAME_PREFERENCE_SETTINGS = "settings"
    }
    private val Context.settingDataStore: DataStore<Preferences> by preferencesDataStore(name = NAME_PREFERENCE_SETTINGS)
    /**
     * Resolves the delegate once against the constructor context, so every method below edits and
     * reads this same DataStore instance.
     */
    private val settingDataStore: DataStore<Preferences> = this@PreferencesDatastore.context.settingDataStore

    init {
        CoroutineScope(Dispatchers.IO).launch {
            // Runs for as long as isLoginFlow keeps emitting. After a false value,
            // lastUpdatedContact emits null until setLastUpdatedContact is called again.
            dataManager.isLoginFlow.collect {
                // 로그아웃시 기존 연락처 동기화 날짜 초기화
                if (!it)
                    removeLong(LAST_CONTACT_SYNC_DATE)
            }
        }
    }

    private suspend fun deleteAllPreferences() {
        settingDataStore.edit {
            it.clear()
        }
    }

    /**
     * catch sits before map, so an upstream read error becomes one empty Preferences and falls to
     * the default. For example, isMuteVideoShorts then yields false.
     */
    private fun getBoolean(flow: Flow<Preferences>,key: String, default: Boolean) = flow
        .catch { emit(emptyPreferences()) }.map {
            it[booleanPreferencesKey(key)] ?: default
        }

    /**
     * No default here: a missing key, or a read error, maps to null.
     */
    private fun getInt(flow: Flow<Preferences>,key: String) = flow
        .catch { emit(emptyPreferences()) }.map {
            it[intPreferencesKey(key)]
        }

    private fun getLong(flow: Flow<Preferences>,key: String) = flow
        .catch { emit(emptyPreferences()) }.map {
            it[longPreferencesKey(key)]
        }

    private suspend fun removeBoolean(key: String) {
        settingDataStore.edit {
            it.remove(booleanPreferencesKey(key))
        }
    }

    private suspend fun setBoolean(dataStore: DataStore<Preferences>,key: String, value: Boolean) {
        dataStore.edit {
            // The try only guards the assignment inside the transform. A failure of edit itself
            // still reaches the caller.
            try {
                it[booleanPreferencesKey(key)] = value
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun setInt(dataStore: DataStore<Preferences>,key: String, value: Int) {
        dataStore.edit {
            try {
                it[intPreferencesKey(key)] = value
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun setLong(dataStore: DataStore<Preferences>,key: String, value: Long) {
        dataStore.edit {
            try {
                it[longPreferencesKey(key)] = value
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    val lastUpdatedContact
        get() = getLong(settingDataStore.data,LAST_CONTACT_SYNC_DATE)

    suspend fun removeLong(key: String) {
        // Any failure of the edit is swallowed, so the login collector in init keeps running after
        // a failed removal.
        runCatching {
            settingDataStore.edit {
                it.remove(longPreferencesKey(key))
            }
        }
    }

    suspend fun setLastUpdatedContact(date: Long) {
        setLong(settingDataStore,LAST_CONTACT_SYNC_DATE,date)
    }

    suspend fun updateDialogLastShownDate(value: Int) {
        setInt(settingDataStore, KEY_DIALOG_LAST_SHOWN_DATE, value)
    }

    suspend fun setIsMuteVideoShorts(value: Boolean) {
        setBoolean(settingDataStore, KEY_IS_MUTE_VIDEO_SHORTS, value)
    }

    /**
     * Takes one snapshot of the current preferences and gives null when the popper date was never
     * stored.
     */
    suspend fun getWishPopperShownDate() = settingDataStore
        .data
        .firstOrNull()?.get(intPreferencesKey(LAST_SHOWN_WISH_POPPER))

    suspend fun updateWishPopperLastShownDate(value: Int) {
        setInt(settingDataStore, LAST_SHOWN_WISH_POPPER, value)
    }

    val isMuteVideoShorts
        get() = getBoolean(settingDataStore.data, KEY_IS_MUTE_VIDEO_SHORTS, false)

    val isSupporterTab
        get() = getBoolean(settingDataStore.data, KEY_IS_SUPPORTER_TAB, true).map {
            if (!wadizPreference.isShowSupporterMode(context) && it){
                wadizPreference.setShowSupporterMode(context,true)
                setIsSupporterTab(false)
                false
            } else it
        }

    suspend fun setIsSupporterTab(value: Boolean){
        setBoolean(settingDataStore,KEY_IS_SUPPORTER_TAB,value)
    }

    /** The last page url the main screen showed, under "lastUrl". */
    suspend fun setLastUrl(url: String) {
        // Writes directly, with no try, so any edit error reaches the caller.
        settingDataStore.edit { it[androidx.datastore.preferences.core.stringPreferencesKey("lastUrl")] = url }
    }

    suspend fun removeIsSupporterTab(){
        // After removal, isSupporterTab falls back to its default of true and may trigger the
        // write-back above again.
        removeBoolean(KEY_IS_SUPPORTER_TAB)
    }

    /**
     * Reads one snapshot the same way as getWishPopperShownDate, using first instead of
     * firstOrNull, and gives null when the key is absent.
     */
    suspend fun getDialogLastShownDateSuspend() = settingDataStore
        .data
        .first()[intPreferencesKey(KEY_DIALOG_LAST_SHOWN_DATE)]
}
