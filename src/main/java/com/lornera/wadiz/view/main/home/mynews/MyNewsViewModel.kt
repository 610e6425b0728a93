/*
 * Backs a paged inbox message list. On construction it passes the notification page's login URL to
 * trackUrl when the user is not logged in. It then gives the data source factory the view-model
 * scope, a default RequestInboxMessageParam and the initLoaded flag, and registers a callback that
 * logs any failed load result and shows "503". Refreshing keeps the same LiveData and only resets
 * the params and invalidates the factory. Message card clicks arrive through eventHandlers.
 */
package com.lornera.wadiz.view.main.home.mynews

import app.ext.toLoginUrl
import app.inbox.InboxMessageDataSourceFactory
import app.inbox.InboxUnreadCountUseCase
import app.inbox.RequestInboxMessageParam
import app.notification.MessageCardEvent
import timber.log.Timber
import app.bridge.BridgeActions
import app.events.EventHandler
import app.platform.DeviceEnvironment
import app.platform.ServerErrorState
import app.ui.base.UiEvents
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.inbox.BaseInboxMessageType
import com.lornera.wadiz.network.dto.inbox.InboxMessageData
import com.lornera.wadiz.view.base.BaseRxViewModel
import home.refresh.FlagPresenter
import androidx.paging.PagedList

internal class MyNewsViewModel(
    private val pagedListManager: InboxMessageDataSourceFactory,
    private val swipeRefresh: FlagPresenter,
    private val serverError: ServerErrorState,
    private val liveEvent: UiEvents,
    private val system: DeviceEnvironment,
    private val dataManager: DataManager,
    private val inboxUnreadCountUseCase: InboxUnreadCountUseCase,
) : BaseRxViewModel(), UiEvents by liveEvent, DeviceEnvironment by system,
    ServerErrorState by serverError, FlagPresenter by swipeRefresh, EventHandler {

    /**
     * Taken from the factory once. Refreshes invalidate the factory instead of replacing this
     * field, so observers of pagedList keep the same instance.
     */
    private val inboxPagedList: LiveData<PagedList<BaseInboxMessageType>> =
        pagedListManager.livePagedList()
    /**
     * Seeded from areNotificationsEnabled() at construction. syncLoginState later compares against
     * the same source.
     */
    private val isLoggedIn = MutableLiveData(system.areNotificationsEnabled())

    val pagedList: LiveData<PagedList<BaseInboxMessageType>> get() = inboxPagedList
    val loggedIn: MutableLiveData<Boolean> get() = isLoggedIn
    val initLoaded = MutableLiveData<Boolean>()

    init {
        redirectIfLoggedOut()
        initPagedList()
        // Only failed results are acted on; successful results pass through this callback with no
        // effect.
        pagedListManager.setCallbackResult {
            if (it.isFailure) {
                Timber.e(it.exceptionOrNull())
                showError("503")
            }
        }
    }

    private fun redirectIfLoggedOut() {
        if (!dataManager.loadIsLogIn()) {
            trackUrl("/web/wmypage/notification".toLoginUrl())
        }
    }

    private fun initPagedList() {
        pagedListManager.apply {
            // viewModelScope is cancelled when this view model is cleared, so the factory's scope
            // ends with it.
            setScope(viewModelScope)
            setRequestParams(RequestInboxMessageParam())
            setInitLoaded(initLoaded)
        }
    }

    private fun refreshPagedList() {
        pagedListManager.apply {
            // A new default param object is set before invalidate(), so the rebuilt source starts
            // from default request values.
            setRequestParams(RequestInboxMessageParam())
            invalidate()
        }
    }

    fun refreshUnreadCount() {
        inboxUnreadCountUseCase.refreshUnreadCount()
    }

    /**
     * The collaborator is called explicitly as swipeRefresh.activate(), because an unqualified
     * activate() here would call this override again.
     */
    override fun activate() {
        reset()
        swipeRefresh.activate()
        refreshPagedList()
        swipeRefresh.reset2()
    }

    // Updates the stored flag when the current system value differs from it.
    fun syncLoginState() {
        // A null value counts as false. For example, an unset flag with the system reporting true
        // becomes true, while with false it stays null.
        val storedState = isLoggedIn.value ?: false
        val currentState = system.areNotificationsEnabled()
        if (storedState != currentState) {
            isLoggedIn.value = currentState
        }
    }

    /**
     * If the payload is not InboxMessageData, the safe cast gives null and the click is ignored.
     */
    override val eventHandlers: Map<BridgeActions, (Any?) -> Unit> = mapOf(
        MessageCardEvent.MESSAGE_CARD_CLICK to { data ->
            (data as? InboxMessageData)?.let {
                trackUrl(it.link)
                postTrace(it.traceModel)
            }
        }
    )

    companion object
}
