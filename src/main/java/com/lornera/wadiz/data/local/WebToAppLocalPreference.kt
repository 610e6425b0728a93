/*
 * Plain string key-value store in its own private SharedPreferences file, named after the class,
 * that is wiped whenever the DataManager login stream emits false. Every write uses commit, so
 * each call blocks until the disk write ends and returns whether it succeeded.
 */
package com.lornera.wadiz.data.local

import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import android.content.Context
import com.lornera.wadiz.data.DataManager

class WebToAppLocalPreference(
    private val context: Context,
    private val dataManager: DataManager
) {
    companion object {
        private val TAG: String = WebToAppLocalPreference::class.java.simpleName
    }

    init {
        // Clear stored values once the user is logged out
        dataManager.changedLogin
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // A true emission is ignored, and only false clears the store. An error is
                    // logged and ends the subscription, so no later logouts clear anything.
                    if (!it) clearAll()
                },
                { error ->
                    Timber.e(error)
                }
            )
    }

    fun clearAll(): Boolean {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).run {
            edit()
                .clear()
                .commit()
        }
    }

    /**
     * Returns null when the key is absent.
     */
    fun getString(key: String): String? {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).run {
            getString(key, null)
        }
    }

    fun putString(key: String, value: String): Boolean {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).run {
            edit()
                .putString(key, value)
                .commit()
        }
    }

    fun remove(key: String): Boolean {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).run {
            edit()
                .remove(key)
                .commit()
        }
    }
}
