/*
 * Drives the contact-sync loading screen. startSync runs the sync service off the main thread, and
 * getLinkedUserCount stores the linked-user count in the progress flow. A collector started in
 * init reacts to that flow by posting a completion trace, and the screen is then closed through a
 * "DISMISS" event. The bridge DISMISS action posts a click trace before dismissing.
 */
package com.lornera.wadiz.view.contacts.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge.BridgeActions
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.data.local.database.SyncContactDao
import app.contacts.compose.ContactSyncAction
import app.events.EventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.base.UiEvents as LiveEventProducer
import app.filter.ContactSyncService

class ContactSyncLoadingViewModel(
    private val syncContactsUseCase: ContactSyncService,
    private val contactDao: SyncContactDao,
    val appDataSource: WadizAppDataSource,
    private val liveEventInterface: LiveEventProducer
) : ViewModel(),
    ContactSyncService by syncContactsUseCase,
    LiveEventProducer by liveEventInterface,
    EventHandler {

    /**
     * Starts as null so the collector skips it and no completion trace is posted before a count
     * arrives.
     */
    private val _progressState = MutableStateFlow<Int?>(null)
    val progressFlow: StateFlow<Int?> = _progressState

    init {
        collectProgress()
    }

    private fun collectProgress() {
        viewModelScope.launch {
            runCatching {
                // StateFlow ignores equal values, so setting the same count twice posts only one
                // trace; a count of 5 gives the label "완료_5".
                _progressState.collectLatest { value ->
                    value?.let { logLabelTrace("완료_$it") }
                }
            }
        }
    }

    fun logLabelTrace(label: String = "진행중") {
        val gaTag = GaTag().apply {
            dt("연락처 로딩 화면")
            url("wadiz://app/social/contact/loading")
            category("연락처연결")
            action("노출")
            label(label)
        }
        postTrace(TraceModel(gaTag, wadiModel = gaTag.toWadiModel()))
    }

    fun dismiss() {
        postEmptyStringEvent("DISMISS")
    }

    fun startSync() {
        // Returns at once; the sync runs on the IO dispatcher within viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            syncContactsUseCase.syncContacts()
        }
    }

    // Publishes the linked user count, then closes the screen after a short pause.
    fun getLinkedUserCount() {
        viewModelScope.launch {
            // A failed count lookup is swallowed here, so the screen still dismisses about 2
            // seconds after the call, only without a completion trace.
            runCatching {
                delay(300L)
                _progressState.value = appDataSource.getContactsLinkedUserCount()
            }
            delay(1700L)
            dismiss()
        }
    }

    /**
     * The getter builds a new map on each access.
     */
    override val eventHandlers: Map<BridgeActions, (Any?) -> Unit>
        get() = mapOf(
            ContactSyncAction.DISMISS to { _ ->
                val gaTag = GaTag().apply {
                    dt("연락처 로딩 화면")
                    url("wadiz://app/social/contact/loading")
                    category("연락처연결")
                    action("클릭")
                    label("진행중_X버튼")
                }
                postTrace(TraceModel(gaTag, wadiModel = gaTag.toWadiModel()))
                dismiss()
            },
        )
}
