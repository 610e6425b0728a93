package app.filter

import timber.log.Timber
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.data.local.database.SyncContactDao
import com.lornera.wadiz.data.local.datastore.PreferencesDatastore
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.model.contact.ContactSyncEntity
import com.lornera.wadiz.network.dto.contacts.ContactResultInfo
import com.lornera.wadiz.network.dto.contacts.RequestSyncData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SyncContactsUseCaseImpl(
    private val appDataSource: WadizAppDataSource,
    private val dataManager: DataManager,
    private val contactDao: SyncContactDao,
    private val getContactsUseCase: GetContactsUseCase,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val datastore: PreferencesDatastore,
) : ContactSyncService {
    private var syncJob: Job? = null
    /**
     * Cancelled doubles as the initial and reset state.
     */
    private val _state = MutableStateFlow<SyncResult>(SyncResult.Cancelled)
    override val syncState: StateFlow<SyncResult> = _state
    private val _progress = MutableStateFlow(0)
    override val progress: StateFlow<Int> = _progress


    // region 내부 구현부
    private suspend fun startUiTimeoutTimer() = coroutineScope {
        launch {
            // 3. 지정된 로딩 스크린 타임아웃 시간이 지나면 Timeout 상태로 변경
            val timeoutMillis = (remoteConfigRepository.contactSyncRemoteConfig()?.loadingScreenTimeout?.toLong()?.times(1000) ?: 10000L) - 500 // Remote Config에서 타임아웃 시간 가져오기 (초 단위를 밀리초로 변환)
            // The timer fires half a second before the configured timeout, defaulting to 9500 ms,
            // and cancels the sync half a second later. A 5 s setting gives Timeout at 4500 ms and
            // refreshContacts at 5000 ms.
            delay(timeoutMillis)
            updateState(SyncResult.Timeout(_progress.value))
            delay(500)
            refreshContacts()
        }
    }

    private suspend fun syncContactsToServer(
        contacts: List<ContactSyncData>,
        initialProgress: Int
    ) {
        coroutineScope {
            updateState(SyncResult.Stopped);

            val contactsSize = contacts.size
            val remoteConfig = remoteConfigRepository.contactSyncRemoteConfig()

            val batchSize = remoteConfig?.syncChunkSize ?: 100

            val batchSets = contacts.chunked(batchSize)
            Timber.i("syncContactsToServer batches size ${batchSets.size} $contactsSize")

            batchSets.forEachIndexed { index, batch ->
                if (!isActive) return@coroutineScope

                val isAuthError = uploadBatchToServer(batch)
                // A UAC03 error silently skips the remaining batches. The caller still sets
                // progress to 100 and state to Paused.
                if (isAuthError) return@coroutineScope

                // 4. 진행률 업데이트
                val newProgress = initialProgress + (((100 - initialProgress) * (index + 1)) / batchSets.size)
                Timber.i("syncContactsToServer index $index size ${batchSets.size}")
                Timber.i("syncContactsToServer $newProgress $initialProgress")
                // Progress spreads the remainder above initialProgress evenly over the batches,
                // with integer division. Starting at 20 with 4 batches gives 40, 60, 80, 100.
                updateProgress(newProgress)
            }
        }
    }

    private fun updateProgress(newProgress: Int) {
        _progress.value = newProgress
    }

    private fun updateState(state: SyncResult) {
        Timber.i("contact updateState $state")
        _state.value = state
    }

    /**
     * Updates the synchronization database after a successful contact sync operation.
     *
     * This function groups the provided results by their type ("INSERTED"/"UPDATED", "DELETED"). It then
     * inserts or updates the after-entities of the synced contacts and deletes their before-entities in the
     * local database. Note that the "INSERTED" and "UPDATED" results are grouped under the same key.
     *
     * @param results A list of [ContactResultInfo] objects that indicate the outcome of the server synchronization
     *                for each contact. This is used to group the operations.
     * @param contacts The list of original [ContactSyncData] that was synced to the server. This is used
     *                 to retrieve the entity data to update or insert into the database.
     */
    private suspend fun updateSyncDatabase(
        results: List<ContactResultInfo>,
        contacts: List<ContactSyncData>
    ) {
        coroutineScope {
            // Results with any other code fall under a null key.
            val groupedResults = results.groupBy {
                when (it.result) {
                    "INSERTED", "UPDATED" -> "INSERTED_OR_UPDATED"
                    "DELETED" -> it.result
                    else -> null
                }
            }

            // If the API call succeeds, update or insert the results into the database.
            contacts.mapNotNull { it.afterEntity?.apply { isSynced = true } }
                .run { insertAllSyncData(this) }

            // Before-entities are deleted only after the after-entities are written. Both lists
            // are marked synced first.
            contacts.mapNotNull { it.beforeEntity?.apply { isSynced = true } }
                .run { deleteAllSyncData(this) }

            groupedResults
        }
    }

    /**
     * Uploads a batch of contacts to the server and updates the local database based on the server's response.
     *
     * This function sends a list of [ContactSyncData] to the remote server's API for synchronization. It handles
     * retries, error detection (including UAC03 authentication errors), and, upon a successful response,
     * updates the local database to reflect the sync results.
     *
     * @param contacts The list of [ContactSyncData] to sync with the server.
     * @return `true` if a UAC03 authentication error occurred; `false` otherwise.
     */
    private suspend fun uploadBatchToServer(contacts: List<ContactSyncData>): Boolean {
        // 정렬 순서: before만, before+after, after만, 둘 다 null
        val requestContacts = contacts
            .map { RequestSyncData(before = it.beforeInfo, after = it.afterInfo) }
            .sortedBy { data ->
                when {
                    // sortedBy is stable, so contacts keep their original order within each of the
                    // four groups.
                    data.before != null && data.after == null -> 0
                    data.before != null && data.after != null -> 1
                    data.before == null && data.after != null -> 2
                    else -> 3
                }
            }

        return coroutineScope {
            var attempt = 0
            var isAuthError = false
            var success = false

            while (attempt < 3 && !success) {
                if (!isActive) {
                    return@coroutineScope isAuthError
                }

                attempt++
                val result = runCatching {
                    withContext(Dispatchers.IO) {
                        appDataSource.putContacts(requestContacts)
                    }
                }.onFailure { throwable ->
                    if (throwable is CancellationException) throw throwable
                    Timber.e("contacts Attempt $attempt failed: ${throwable.message}")
                }

                val res = result.getOrNull()
                // The code is empty when the call threw, so it is checked as UAC03 only when a
                // response arrived.
                val code = res?.returnCode ?: res?.returnCode ?: ""
                isAuthError = SyncResultCode.isUac03Error(code)

                // With no response body, a call that threw is retried and counts as an error only
                // on the last attempt. Any error ends the loop: a non-UAC03 error throws, and UAC03
                // returns true without throwing.
                if (res?.isError ?: (result.isFailure && attempt >= 3)) {
                    // Fallback log and exception message when the response has no message of its
                    // own.
                    val msg = res?.returnMsg ?: "\uc9c4\ud589\uc911\uc778 \uc791\uc5c5\uc774 \uc911\ub2e8\ub410\uc5b4\uc694."

                    Timber.i("contacts $msg")
                    if (!isAuthError) {
                        throw Exception(msg)
                    }
                    return@coroutineScope isAuthError
                } else {
                    success = result.isSuccess

                    // Update the database with the returned results.
                    res?.data?.let { updateSyncDatabase(it, contacts) }
                }

                if (!success && attempt < 3) {
                    Timber.i("Retrying... upload contacts")
                }
            }

            isAuthError
        }
    }

    private suspend fun fetchContactsForSync(): List<ContactSyncData> {
        val contacts = getContactsUseCase.execute()
        updateState(SyncResult.Ready)
        return contacts
    }

    private fun reportError(e: Throwable) {
        Timber.e("contact $e")
        updateState(SyncResult.Failure(e))
    }

    private suspend fun insertAllSyncData(contactsEntity: List<ContactSyncEntity>) {
        Timber.i("execute contact sync insert or update ${contactsEntity.size}")
        contactDao.insertOrUpdateContacts(contactsEntity)
        // The last-updated time is stamped on every call, even with an empty list.
        datastore.setLastUpdatedContact(System.currentTimeMillis())
    }

    private suspend fun deleteAllSyncData(contactsEntity: List<ContactSyncEntity>) {
        Timber.i("execute contact deleteAllSyncData ${contactsEntity.size}")
        contactDao.deleteContacts(contactsEntity)
    }

    /**
     * 로그인 여부 판단
     * @return 로그인 여부 **/
    private fun isLoggedIn(): Boolean {
        return dataManager.isLoginFlow.value
    }

    /**
     * 연락처 동기화 허용 여부 (서버 설정값).
     * @return 허용 여부 (true/false)
     */
    private suspend fun isSyncAllowed(): Boolean {
        val response = appDataSource.getResponseContactsUserInfo()
        // A missing sync info block counts as not allowed.
        return response.data.syncInfo?.isAllowed ?: false
    }

    // endregion

    override suspend fun syncContacts(concurrency: Int?, force: Boolean): Job? {
        _state.value = SyncResult.Cancelled
        // The concurrency value doubles as the starting progress percentage.
        _progress.value = concurrency ?: 0

        // coroutineScope waits for the launched work, so this returns only after the sync has
        // finished. The job returned is then already complete, or it is whatever an earlier run
        // left.
        coroutineScope {
            launch {
                executeSyncWork(concurrency, force)
            }
        }

        return syncJob
    }

    override suspend fun refreshContacts() {
        syncJob?.cancel()
        _state.value = SyncResult.Cancelled
    }

    companion object {}

    /**
     * Executes the main contact synchronization workflow.
     */
    private suspend fun executeSyncWork(
        concurrency: Int?,
        force: Boolean
    ): SyncResult {
        Timber.i("contact executeSyncWork")

        return withContext(Dispatchers.IO) {
            // 1. 로그인하지 않았다면 작업 중단
            if (!isLoggedIn()) return@withContext SyncResult.Completed

            // 2. 연락처 동기화 기능이 비활성화 상태면 작업 중단
            if (!isSyncAllowed()) {
                // Idle is returned without touching state or progress.
                return@withContext SyncResult.Idle
            }

            var timeoutJob: Job? = null
            try {
                if (force) {
                    // The UI timeout timer runs only for forced syncs.
                    timeoutJob = launch {
                        startUiTimeoutTimer()
                    }
                }
                // The job is stored so refreshContacts can cancel it, including from the timeout
                // timer.
                syncJob = launch {
                    try {
                        // 5. 주소록 정보 로드
                        val syncDataList = fetchContactsForSync()

                        // 7. 서버 동기화
                        syncContactsToServer(syncDataList, concurrency ?: 0)

                        updateProgress(100)
                        updateState(SyncResult.Paused)
                    } catch (e: Throwable) {
                        if (e is CancellationException) throw e
                        reportError(e)
                        timeoutJob?.cancel()
                    }
                }

                // 1. 동기화 Job이 완료될 때까지 대기합니다.
                //    위에서 백그라운드로 분리되었어도 syncJob 핸들을 보유하므로 완료 대기가 가능합니다.
                syncJob?.join()
            } catch (e: Exception) {
                reportError(e)
            } finally {
                // Cancelling here keeps the timer from reporting Timeout or cancelling anything
                // once the work has ended. Timeout is therefore only seen when the sync outlasts
                // it.
                timeoutJob?.cancel()
            }
            // Every path that passed the login and permission checks returns Paused, whatever the
            // upload outcome. Callers read the real outcome from syncState.
            SyncResult.Paused
        }
    }
}
