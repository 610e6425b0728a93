/*
 * Test-screen view model that binds bridge actions to contact experiments: inserting device
 * contacts, requesting permission, running sync, toggling the server allow flag, and clearing
 * local and server sync data. The actions in menuItems, plus MoveLogin, are mapped to handleEvent
 * through eventMap, which the EventHandler contract exposes. Each handler that does I/O runs in
 * viewModelScope and reports its results through the StateFlows. startSync and getContactsInfo
 * refresh the device contact count and the server allow flag.
 */
package com.lornera.wadiz.view.contacts.test

import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge.BridgeActions
import app.events.EventHandler
import app.filter.ContactSyncService
import app.ui.base.Event
import app.ui.base.UiEvents
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.data.local.database.SyncContactDao
import com.lornera.wadiz.data.repository.OsContactRepository
import com.lornera.wadiz.network.dto.contacts.SyncDataInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ContactsTestViewModel(
    val syncContactsUseCase: ContactSyncService,
    val contactDao: SyncContactDao,
    val appDataSource: WadizAppDataSource,
    val osContactRepository: OsContactRepository,
    private val liveEventInterface: UiEvents,
    private val dataManager: DataManager
) : ViewModel(),
    UiEvents by liveEventInterface,
    ContactSyncService by syncContactsUseCase,
    EventHandler {

    val menuItems = listOf(
        EventWrapper(TestEvent.OsInsertRandomContacts()),
        EventWrapper(TestEvent.Permission()),
        EventWrapper(TestEvent.Sync()),
        EventWrapper(TestEvent.Switch("연락처 연결 on/off")),
        EventWrapper(TestEvent.LocalSyncDatabaseDelete()),
        EventWrapper(TestEvent.ServerDelete()),
    )

    /**
     * Set by the Switch, ServerDelete and getContactsInfo handlers, so it can hold the server
     * allow flag as well as false after deletion.
     */
    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState
    private val contactCountState = MutableStateFlow(0)
    val contactCountFlow = contactCountState
    /**
     * Starts at 100. OsInsertRandomContacts resets it to 0, and the insert callback then moves it.
     */
    private val progressState = MutableStateFlow(100)
    val progressFlow = progressState
    val syncAllowedState = MutableStateFlow(false)
    val loginFlowState = dataManager.isLoginFlow

    /**
     * Built once. MoveLogin is inserted at index 0 of a copy, so it can be dispatched but is not
     * part of menuItems. Each key is the wrapped event, and each value forwards the payload to
     * handleEvent with its wrapper.
     */
    private val eventMap: Map<BridgeActions, (Any?) -> Unit> = menuItems.toMutableList().apply {
        add(0, EventWrapper(TestEvent.MoveLogin()))
    }.associate {
        it.event to { data: Any? -> handleEvent(it, data) }
    }

    /**
     * Returns the same prebuilt map on every access.
     */
    override val eventHandlers: Map<BridgeActions, (Any?) -> Unit> get() {

        return eventMap
    }

    override fun getStringEvents(): LiveData<Event<Pair<String, Any?>>> {

        return liveEventInterface.getStringEvents()
    }

    override fun getIntEvents(): LiveData<Event<Pair<Int, Any?>>> {

        return liveEventInterface.getIntEvents()
    }


    /**
     * Dispatches on the wrapped event's type. The payload is read only by the
     * OsInsertRandomContacts and Switch branches.
     */
    private fun handleEvent(event: EventWrapper, data: Any?) {
        var event = event.event

        when (event) {
            is TestEvent.MoveLogin -> {
                trackUrl("/web/waccount/wAccountLogin")
            }
            is TestEvent.OsInsertRandomContacts -> {
                (data as? List<SyncDataInfo>)?.let {
                    progressState.value = 0
                    viewModelScope.launch(Dispatchers.IO) {
                        osContactRepository.insertContacts(it) { process ->
                            progressState.value = process
                        }
                        // Runs only after insertContacts returns, so the count includes the new
                        // rows.
                        contactCountState.value = osContactRepository.getContacts().size
                    }
                }
            }
            is TestEvent.Permission -> {
                // permission request event key
                postEmptyIntEvent(8209)
            }
            is TestEvent.Sync -> {
                viewModelScope.launch(Dispatchers.IO) {
                    syncContactsUseCase.syncContacts()
                }
            }
            is TestEvent.LocalSyncDatabaseDelete -> {
                viewModelScope.launch {
                    // deleteAll's return value is only logged.
                    contactDao.deleteAll().also { count ->
                        Timber.d("contacts delete count $count")
                    }
                }
            }
            is TestEvent.ServerDelete -> {
                viewModelScope.launch {
                    // Steps run in order. Any exception is logged and skips the rest, so
                    // loadingState is not cleared in that case.
                    runCatching {
                        refreshContacts()
                        delay(500)
                        appDataSource.deleteContacts().also {
                            Timber.d("contacts delete server count $it")
                        }
                        contactDao.deleteAll().also {
                            loadingState.value = false
                            Timber.d("contacts delete deleteSyncDbCount count $it")
                        }
                    }.onFailure { Timber.e(it) }
                }
            }
            is TestEvent.Switch -> {
                // Non-Boolean payloads are ignored. loadingState takes the requested value only
                // after putContactAllow returns without throwing.
                if (data is Boolean) {
                    viewModelScope.launch {
                        runCatching {
                            appDataSource.putContactAllow(data).also {
                                loadingState.value = data
                            }
                        }.onFailure { Timber.e(it) }
                    }
                }
            }
        }
    }

    /**
     * Counts device contacts first, then reads the server sync info. A null syncInfo yields false.
     * A failure in either step is logged and leaves the later assignment undone.
     */
    fun getContactsInfo() {
        viewModelScope.launch {
            runCatching {
                contactCountState.value = osContactRepository.getContacts().size
                appDataSource.getResponseContactsUserInfo().data.syncInfo.also {
                    loadingState.value = it?.isAllowed ?: false
                }
            }.onFailure { Timber.e(it) }
        }
    }

    /**
     * Marks sync as allowed before loading the count and the allow flag.
     */
    fun startSync() {
        syncAllowedState.value = true
        getContactsInfo()
    }
}
