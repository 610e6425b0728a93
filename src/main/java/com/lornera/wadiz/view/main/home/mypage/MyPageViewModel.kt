/*
 * Drives the my page screen: login state, the supporter or maker tab, the one-time tooltip and
 * logout. Login streams from dataManager update isLoggedIn and saved state and re-run the tooltip
 * logic. A logout seen on changedLogin removes the stored tab choice. The tab is held in the
 * datastore and exposed as a StateFlow that picks the return path for the login page. Int events
 * are handled here for tooltip dismissal and the funding list, and all others go to eventComp.
 */
package com.lornera.wadiz.view.main.home.mypage

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.DefaultLifecycleObserver
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.local.database.SyncContactDao
import com.lornera.wadiz.data.local.datastore.PreferencesDatastore
import com.lornera.wadiz.data.repository.ZenroTiaRepository
import com.lornera.wadiz.view.base.BaseRxViewModel
import app.ui.base.UiEvents
import app.inbox.InboxUnreadCountUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber
import social.login.SocialLogin

class MyPageViewModel(
    private val dataManager: DataManager,
    private val eventComp: UiEvents,
    private val braze: BrazeInterface,
    private val stateHandle: SavedStateHandle,
    private val repository: ZenroTiaRepository,
    private val datastore: PreferencesDatastore,
    val inboxUnreadCountUseCase: InboxUnreadCountUseCase,
    private val contactDao: SyncContactDao
) : BaseRxViewModel(), UiEvents by eventComp, DefaultLifecycleObserver {
    /**
     * Must be assigned before logout runs under a login mode containing 페이스북, or the lateinit read
     * throws.
     */
    lateinit var snsHelper: SocialLogin
    /**
     * Holds the last URL given to openAfterTermsCheck, even when the terms check then fails.
     */
    var url: String? = null
        private set

    /**
     * Reads true until the datastore emits, and Eagerly keeps the value current for the path
     * getters.
     */
    val isSupporterTab: StateFlow<Boolean> = datastore.isSupporterTab.distinctUntilChanged().stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val tooltipVisible = ObservableBoolean(false)
    val isLoggedIn = ObservableBoolean(dataManager.loadIsLogIn())

    /**
     * setTooltip also runs on each logged-in emission from observeLogin, so it can run twice at
     * start.
     */
    init {
        observeLogin()
        setTooltip()
    }

    fun openAfterTermsCheck(url: String?) {
        this.url = url
        // 0xFF0009: event posted when the invest terms are not accepted
        checkTermsAccepter { if (it) openUrl(url.orEmpty()) else setIntEvent(0xFF0009, "invest") }
    }

    /**
     * A non-success response closes the screen, yet the callback still gets isUseInvest(). An
     * error logs and closes without calling the callback.
     */
    private fun checkTermsAccepter(callback: (Boolean) -> Unit) {
        disposables.add(dataManager.getTermsAccepter()
            .doOnSuccess { if (it.isSuccess.not()) closeScreen() }
            .map { it.isUseInvest() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback) {
                Timber.e(it)
                closeScreen()
            })
    }

    private val loggedIn get() = isLoggedIn.get()

    private val isSupporterTabSelected get() = isSupporterTab.value

    val myPagePath get() = if (isSupporterTabSelected) "/web/mycorvana/supporter" else "/web/mycorvana/maker"

    /**
     * Gives the same paths as myPagePath.
     */
    private val supporterOrMakerPath get() = if (isSupporterTabSelected) "/web/mycorvana/supporter" else "/web/mycorvana/maker"

    /**
     * When logged out, with the supporter tab selected, this opens
     * /web/waccount/wAccountLogin?returnURL=/web/mycorvana/supporter.
     */
    fun onMyPageClick() {
        when (loggedIn) {
            true -> logout()

            false -> openUrl("/web/waccount/wAccountLogin?returnURL=" + supporterOrMakerPath)
        }
    }

    fun logout() {
        Timber.d("[MYPAGE] PROGRESS VISIBLE")
        disposables.add(dataManager.logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs at subscription, before logout completes, and the contact wipe is not
                // awaited.
                viewModelScope.launch(Dispatchers.IO) {
                    contactDao.deleteAll()
                }

                if (dataManager.getLoginMode().contains("페이스북"))
                    snsHelper.logout("TYPE_FACEBOOK")

            }
            .doFinally { Timber.d("[MYPAGE] PROGRESS GONE") }
            .subscribe({
                // The success path clears Braze and the repository, then posts straight to
                // eventComp, which bypasses this class's override.
                braze.logout()
                repository.removeAll()
                // 0xFF0006: logout finished
                eventComp.postEmptyIntEvent(0xFF0006)
            }) {
                Timber.e(it)
            })
    }

    fun setIsSupporterTab(new: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Skips the write when the value is already stored.
            if (isSupporterTab.value != new)
                datastore.setIsSupporterTab(new)
        }
    }

    private fun observeLogin() {
        disposables.add(dataManager.isLoginOb
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                isLoggedIn.set(it)
                stateHandle.set("LAST_LOGIN", it)
                if (it) setTooltip()
            })
        disposables.add(dataManager.changedLogin
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only false, a logout, clears the stored tab choice.
                if (!it) viewModelScope.launch(Dispatchers.IO) { datastore.removeIsSupporterTab() }
            })
    }

    private fun setTooltip() {
        // The delayed 0xFF0001 hides the tooltip and clears the stored flag, so a shown tooltip
        // disappears after 3000 ms and does not come back.
        if (loggedIn)
            dataManager.isShowMyPageTooltip().run {
                viewModelScope.launch {
                    tooltipVisible.set(this@run)
                    if (this@run) {
                        delay(3000)
                        postEmptyIntEvent(0xFF0001)
                    }
                }
            }
    }

    fun onSupporterStateChanged(isSupporter: Boolean) {
        // Moving to the maker tab while the tooltip is pending dismisses it at once.
        if (isSupporter.not() && dataManager.isShowMyPageTooltip()) {
            postEmptyIntEvent(0xFF0001)
        }
    }

    /**
     * Calls made through this view model's UiEvents methods land here first, and unmatched keys
     * are forwarded unchanged.
     */
    override fun postEmptyIntEvent(key: Int) {
        when (key) {
            // open the funding list, or the login page when logged out
            0xFF0004 -> openUrl(if (loggedIn) "/web/wmypage/myprofile/fundinglist" else "/web/waccount/wAccountLogin?returnURL=" + if (isSupporterTabSelected) "/web/mycorvana/supporter" else "/web/mycorvana/maker")

            // hide the tooltip and stop showing it again
            0xFF0001 -> {
                tooltipVisible.set(false)
                dataManager.setShowMyPageTooltip(false)
            }

            else -> eventComp.postEmptyIntEvent(key)
        }
    }

    companion object
}
