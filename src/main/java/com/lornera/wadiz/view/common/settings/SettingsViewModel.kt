/*
 * Backs a settings screen by exposing login state and a version label, and by running user refresh
 * and logout through DataManager's Rx streams. Results are observed on the main thread and turned
 * into LiveData updates or UI events. Those events are sent through the UiEvents delegate. Each
 * subscription is added to compositeDisposable. Logout clears local contacts, the Braze user and
 * the repository, then posts an event.
 */
package com.lornera.wadiz.view.common.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.local.database.SyncContactDao
import com.lornera.wadiz.data.repository.ZenroTiaRepository
import com.lornera.wadiz.view.base.BaseRxViewModel
import app.deeplink.ServerEnvironment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.platform.DeviceEnvironment
import timber.log.Timber
import app.ui.base.UiEvents

class SettingsViewModel(
    val dataManager: DataManager,
    private val braze: BrazeInterface,
    liveEvent: UiEvents,
    private val serverMode: ServerEnvironment.ServerMode,
    private val system: DeviceEnvironment,
    private val repository: ZenroTiaRepository,
    private val contactDao : SyncContactDao
) : BaseRxViewModel(), UiEvents by liveEvent {
    val loginState = MutableLiveData<Boolean>()
    val lastVersionState = MutableLiveData<Boolean>()

    val isLastVersion: Boolean
        get() {
            return dataManager.loadIsLastVersion()
        }

    fun updateLoginState() {
        // postValue lets this run off the main thread, which is where refreshLogin's result
        // handling may call it.
        loginState.postValue(dataManager.loadIsLogIn())
    }

    fun getVersionText(): String {
        return if (serverMode.isProduction) {
            system.getVersionName()
        } else {
            // Non-production builds show the server help URL after the version name, as "name /
            // helpUrl".
            system.getVersionName() + " / " + serverMode.helpUrl
        }
    }

    fun refreshUser() {
        // Without subscribeOn, the upstream work runs on whatever scheduler userRefresh itself
        // uses.
        val d = dataManager.userRefresh()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                // Separate event keys for password login and social login
                postEmptyIntEvent(
                    if (response.isLoginByPassword()) {
                        65283
                    } else 65284
                )
            }, Timber.Forest::e)

        compositeDisposable += d
    }

    fun refreshLogin() {
        val d = dataManager.userRefresh()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                    if (response.isSuccess) {
                        // Only a successful refresh re-reads the stored login flag, so a failed
                        // one leaves loginState unchanged.
                        updateLoginState()
                    }
                }, { e -> Timber.e(e) })

        compositeDisposable += d
    }

    fun logout() {
        val d = dataManager.logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                viewModelScope.launch(Dispatchers.IO) {
                    contactDao.deleteAll()
                }
                braze.logout()
                repository.removeAll()
                postEmptyIntEvent(65282)
            }, Timber.Forest::e)

        compositeDisposable += d
    }

    companion object
}
