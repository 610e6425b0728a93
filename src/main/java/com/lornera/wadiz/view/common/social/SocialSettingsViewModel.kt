/*
 * Backs a friend-management settings screen by holding contact-sync state in StateFlows that the
 * screen reads through getters: the server's allow flag, whether contacts exist, whether local
 * rows are synced, the READ_CONTACTS permission, loading, delete progress and recommendation
 * settings. Bridge and social events come in through eventHandlers and go to handlers that call
 * the server first, then update the flows, and may start a sync through ContactSyncAction. From
 * construction, WorkManager jobs tagged "sync_tag" are observed to drive the loading flag.
 * refreshAll re-reads server info, the permission and the recommendation setting. Deletion cancels
 * all work, then clears server and local contacts at the same time.
 */
package com.lornera.wadiz.view.common.social

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.bridge.BridgeActions
import app.events.EventHandler
import app.ext.formatDate
import app.filter.ContactSyncAction
import app.social.SocialEvent
import app.ui.base.UiEvents
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.data.local.database.SyncContactDao
import com.lornera.wadiz.data.local.datastore.PreferencesDatastore
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.DialogStyle
import com.lornera.wadiz.designsystem.data.dialog.ModalType
import com.lornera.wadiz.network.dto.contacts.ContactsUserInfo
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * UI event calls such as trackEvent, postEmptyIntEvent, trackCode, showToast and
 * showSnackbarMessage are delegated to liveEventInterface through the UiEvents by clause.
 */
class SocialSettingsViewModel(
    private val application: Application,
    private val contactDao: SyncContactDao,
    private val appDataSource: WadizAppDataSource,
    private val liveEventInterface: UiEvents,
    private val dataManager: DataManager,
    private val choiceContactSyncUseCase: ContactSyncAction,
    private val datastore: PreferencesDatastore,
    private val remoteConfigRepository: RemoteConfigRepository
) : AndroidViewModel(application),
    EventHandler,
    UiEvents by liveEventInterface {

    /**
     * True while a running sync job reports progress below 100, and false once no job is running.
     */
    private val loading = MutableStateFlow(false)
    private val deleteProgress = MutableStateFlow(false)
    private val contactAllowed = MutableStateFlow(false)
    /**
     * Formats the stored timestamp for display, and a null timestamp stays null. Eager sharing
     * means a value exists before the screen collects, and distinctUntilChanged skips reformatting
     * a repeated timestamp.
     */
    private val lastUpdatedContactText = datastore.lastUpdatedContact
        .distinctUntilChanged()
        .map { timestamp ->
            timestamp?.let { it.formatDate() }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    private val hasContacts = MutableStateFlow(false)
    private val contactSynced = MutableStateFlow(false)
    private val contactPermissionGranted = MutableStateFlow(false)
    /**
     * The banner shows when the server allows contact sync but the permission is missing. For
     * example, allow=true and permission=false gives true, while any other pair gives false.
     */
    val isShowBannerStateFlow: StateFlow<Boolean> = contactAllowed.combine(contactPermissionGranted) { allow, permission ->
        allow && !permission
    }.stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = false)
    private val recommendationEnabled = MutableStateFlow(false)
    private val friendRecommendation = MutableStateFlow(false)

    init {
        // Observation starts here, so the loading flag also reflects a sync job that was started
        // before this view model existed.
        collectWorkState()
    }

    fun getAppDataSource(): WadizAppDataSource = appDataSource

    fun getContactDao(): SyncContactDao = contactDao

    /**
     * Each getter exposes a mutable flow as a read-only StateFlow, so only this class can write
     * the state.
     */
    fun getContactSyncedFlow(): StateFlow<Boolean> =
        contactSynced

    fun getHasContactsFlow(): StateFlow<Boolean> =
        hasContacts

    fun getLastUpdatedContactFlow(): StateFlow<String?> =
        lastUpdatedContactText

    fun getRecommendationEnabledFlow(): StateFlow<Boolean> =
        recommendationEnabled

    fun getContactAllowedFlow(): StateFlow<Boolean> =
        contactAllowed

    fun getDeleteProgressFlow(): StateFlow<Boolean> =
        deleteProgress

    fun getFriendRecommendationFlow(): StateFlow<Boolean> =
        friendRecommendation

    fun getLoadingFlow(): StateFlow<Boolean> =
        loading

    /**
     * Only hasContactPermission updates its flow before returning. The other two launch
     * coroutines, so their results arrive later and in no fixed order.
     */
    fun refreshAll() {
        refreshContactsSyncInfo()
        hasContactPermission()
        fetchAllowFriendRecommend()
    }

    fun startSync() {
        viewModelScope.launch {
            // cancelAllWork cancels every WorkManager request of the app, not only sync jobs,
            // before the use case runs.
            cancelSyncWork()
            choiceContactSyncUseCase.execute(
                openLoading = { trackEvent("EVENT_SHOW_LOADING", it) },
                contactUserInformation = { recommendResponse, contactExist ->
                    viewModelScope.launch {
                        // The callback is not suspending, so the timestamp is written in its own
                        // coroutine, and lastUpdatedContactText then picks up the new value.
                        datastore.setLastUpdatedContact(System.currentTimeMillis())
                    }
                    contactAllowed.value = recommendResponse.syncInfo?.isAllowed ?: false
                    hasContacts.value = recommendResponse.contactCount > 0
                    contactSynced.value = contactExist
                },
                dismissCallback = {
                    refreshContactsSyncInfo()
                    if (it.second == null) {
                        // The callback receives a pair. With no second value, only the first is
                        // posted as an int event; otherwise both are passed to trackCode.
                        postEmptyIntEvent(it.first)
                    } else {
                        trackCode(it.first, it.second)
                    }
                },
            )
        }
    }

    /**
     * Stores the result in contactPermissionGranted for the banner and also returns it, for
     * callers such as onContactSyncRequested.
     */
    fun hasContactPermission(): Boolean {
        val permissionGranted = ContextCompat.checkSelfPermission(
            application, Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
        contactPermissionGranted.value = permissionGranted
        return permissionGranted
    }

    /**
     * EventHandler overrides
     */
    override val eventHandlers: Map<BridgeActions, (Any?) -> Unit>
        get() = mapOf(
            BridgeActions.openContents to ::handleLinkEvent,
            BridgeActions.traceEvent to ::handleTraceEvent,
            SocialEvent.EVENT_SOCIAL_LINK to { handleContactsRefreshEvent() },
            SocialEvent.EVENT_SOCIAL_CONTACTS_FIND to ::handleContactsFindEvent,
            SocialEvent.EVENT_CONTACTS_DELETE to { handleContactsDeleteEvent() },
            SocialEvent.EVENT_SOCIAL_RECOMMEND to ::handleRecommendEvent,
            SocialEvent.EVENT_MOVE_PERMISSION_SETTING to { handleMovePermissionSetting() }
        )


    /**
     * Payloads that are not Strings are ignored. Every string link is tracked, and two specific
     * paths also log a GA click label.
     */
    private fun handleLinkEvent(data: Any?) {
        if (data is String) {
            trackUrl(data)
            if (data == "/web/social/recommend/supporter") {
                trackGaEvent("친구 추천 보기")
            } else if (data == "/web/social/followingsupporter") {
                trackGaEvent("팔로잉")
            }
        }
    }

    /**
     * Payloads other than TraceModel are dropped.
     */
    private fun handleTraceEvent(data: Any?) {
        if (data is TraceModel) {
            postTrace(data)
        }
    }

    private fun handleContactsRefreshEvent() {
        viewModelScope.launch {
            runCatching {
                // contactAllowed and the sync request follow only if the server update succeeds.
                // Failures are logged.
                appDataSource.putContactAllow(true)
                contactAllowed.value = true
                onContactSyncRequested()
            }.onFailure {
                Timber.e(it)
            }
        }
        // Runs right away, outside the coroutine, so the GA event is logged whatever the server
        // result is.
        trackGaEvent("연락처새로고침")
    }

    /**
     * Payloads that are not Booleans are ignored. Turning the setting off only stores false on the
     * server; it does not delete contacts.
     */
    private fun handleContactsFindEvent(action: Any?) {
        if (action is Boolean) {
            viewModelScope.launch {
                runCatching {
                    appDataSource.putContactAllow(action)
                    contactAllowed.value = action
                    if (action) {
                        onContactSyncRequested()
                    }
                }.onFailure {
                    Timber.e(it)
                }
                // Sits outside runCatching, so the ON/OFF label is logged after both a successful
                // and a failed update.
                trackGaEvent(if (action) "연락처연결_ON" else "연락처연결_OFF")
            }
        }
    }

    private fun handleContactsDeleteEvent() {
        // Contacts are deleted only from the dialog's positive callback, so dismissing the dialog
        // changes nothing.
        liveEventInterface.showDesignSystemDialog(
            DialogDataModel(
                DialogStyle(ModalType.CONFIRM),
                title = "저장된 연락처를 삭제할까요?",
                message = "내 연락처로 친구 찾기 설정을 끄고, 추천 친구와 연결된 모든 연락처를 삭제합니다. ",
                positiveCallback = {
                    deleteContacts()
                }
            )
        )
        trackGaEvent("연락처삭제")
    }

    private fun handleRecommendEvent(action: Any?) {
        if (action is Boolean) {
            updateSocialRecommendation(action)
        }
    }

    /**
     * Unlike onContactSyncRequested, which posts the code as an empty int event, this passes it to
     * trackCode with false.
     */
    private fun handleMovePermissionSetting() {
        // contacts permission request code
        trackCode(8209, false)
    }

    /**
     * collectLatest drops the handling of an older work list once a newer one arrives.
     */
    private fun collectWorkState() {
        viewModelScope.launch {
            WorkManager.getInstance(application)
                .getWorkInfosByTagLiveData("sync_tag")
                .asFlow()
                .collectLatest { workInfoList ->
                    workInfoList.find { it.state == WorkInfo.State.RUNNING }?.let {
                        // The DAO read runs on IO, apart from the collector.
                        viewModelScope.launch(Dispatchers.IO) {
                            contactSynced.value = readContactSynced()
                        }
                        // A missing progress key reads as 0. For example, 40 or 0 keeps loading
                        // true, and 100 clears it.
                        val progress = it.progress.getInt("progress", 0)
                        setLoading(progress != 100)
                    }
                    // An empty list, or jobs that all succeeded, failed or were cancelled, means
                    // nothing is running, so loading is cleared.
                    if (workInfoList.none { it.state == WorkInfo.State.RUNNING }) {
                        setLoading(false)
                    }
                }
        }
    }

    private fun deleteContacts() {
        // On the main thread: the result message is set as a live event value (the local delete
        // runs on IO below, the server call is a suspending one).
        viewModelScope.launch {
            // Set when either delete fails, and it decides between the interrupted snackbar and
            // the success toast.
            var canceled = false
            deleteProgress.value = true
            try {
                cancelSyncWork()
                delay(500)
                // The server and local deletes run at the same time. Each is wrapped in
                // runCatching, so a failure in one does not stop the other.
                val deferredServerDelete = async {
                    val count = runCatching { appDataSource.deleteContacts() }.onFailure {
                        canceled = true
                    }.onSuccess {
                        contactAllowed.value = false
                        hasContacts.value = false
                    }.getOrNull()
                    Timber.d("contacts delete server count $count")
                }
                val deferredLocalDelete = async(Dispatchers.IO) {
                    val count = runCatching { contactDao.deleteAll() }.onFailure {
                        canceled = true
                    }.onSuccess {
                        contactSynced.value = false
                    }.getOrNull()
                    Timber.d("contacts delete deleteSyncDbCount count $count")
                }
                // Both are awaited before the notification is cancelled, so the message reflects
                // the outcome of both deletes.
                deferredServerDelete.await()
                deferredLocalDelete.await()
                cancelSyncNotification()
                if (canceled) {
                    showSnackbarMessage("진행중인 작업이 중단됐어요.")
                } else {
                    showToast("동기화된 연락처가 모두 삭제되었어요", true)
                }
            } catch (e: Throwable) {
                showSnackbarMessage("진행중인 작업이 중단됐어요.")
                Timber.e(e)
            }
            // Reached after the normal path and after the catch, so the progress flag is always
            // cleared.
            deleteProgress.value = false
        }
    }

    /**
     * The server's recommendation value is read only when the remote config flag is on; otherwise
     * recommendationEnabled keeps its last value. Failures leave both flows as they were.
     */
    private fun fetchAllowFriendRecommend() {
        viewModelScope.launch {
            runCatching {
                val isAllowFriendRecommend =
                    remoteConfigRepository.isFriendRecommendation()
                friendRecommendation.value = isAllowFriendRecommend
                if (isAllowFriendRecommend) {
                    recommendationEnabled.value = appDataSource.getSocialRecommendation().data
                }
            }
        }
    }

    /**
     * apply pushes the response fields into the flows and returns the same object. It must run off
     * the main thread because readContactSynced queries the DAO.
     */
    private suspend fun getContactsInfo(): ContactsUserInfo =
        appDataSource.getResponseContactsUserInfo().data.apply {
            contactAllowed.value = syncInfo?.isAllowed ?: false
            hasContacts.value = contactCount > 0
            contactSynced.value = readContactSynced()
        }

    /**
     * Sync state comes from the first stored row only. An empty table gives false.
     */
    private fun readContactSynced() = contactDao.getFirstContact()?.isSynced ?: false

    private fun refreshContactsSyncInfo() {
        // Runs on IO because getContactsInfo reads the DAO, and any error is discarded.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                getContactsInfo()
            }
        }
    }

    private fun trackGaEvent(eventLabel: String) {
        // The screen name, path, category and action are fixed, so only the label changes between
        // events. The tag is wrapped together with its wadi model.
        val traceModel = GaTag().apply {
            dt("설정 > 친구관리 페이지")
            dl("/web/social/setting")
            category("친구관리")
            action("클릭")
            label(eventLabel)
        }.run {
            TraceModel(this, wadiModel = this.toWadiModel())
        }
        setTrace(traceModel)
    }

    private fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }

    private fun onContactSyncRequested() {
        // A sync starts only with READ_CONTACTS granted; otherwise the request code goes to the UI
        // as an empty int event.
        if (hasContactPermission()) {
            startSync()
        } else {
            // contacts permission request code
            postEmptyIntEvent(8209)
        }
    }

    private fun cancelSyncWork() {
        WorkManager.getInstance(application).cancelAllWork()
    }

    private fun updateSocialRecommendation(allow: Boolean) {
        // The flow is updated only after the server call succeeds, so a failed toggle keeps the
        // earlier state.
        viewModelScope.launch {
            runCatching {
                appDataSource.updateSocialRecommendation(allow)
            }.onSuccess {
                recommendationEnabled.value = allow
            }
        }
    }

    private fun cancelSyncNotification() {
        // Cancels one notification by its fixed id. The cast assumes the system service is a
        // NotificationManager.
        application.getSystemService(Context.NOTIFICATION_SERVICE).run {
            (this as NotificationManager).cancel(4029834)
        }
    }
}
