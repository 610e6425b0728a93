/*
 * Chooses between starting a background contact sync right away and first showing a loading
 * dialog. execute runs on the IO dispatcher. It loads the user's contact info and checks the sync
 * flag of the first stored contact. When the user has contacts and that contact is synced, it
 * enqueues the worker and reports code 16 with a toast model. Otherwise it hands the caller a
 * dialog. The dialog's result listener later either enqueues the same work or reports code 5 with
 * a navigation path.
 */
package app.filter

import timber.log.Timber
import android.content.Context

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import app.contacts.compose.ContactSyncLoadingDialogFragment

import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.data.local.database.SyncContactDao
import com.lornera.wadiz.model.CustomToastModel
import com.lornera.wadiz.network.dto.contacts.ContactsUserInfo
import com.lornera.wadiz.worker.ContactsSyncWorker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext


class ChoiceContactSyncUseCaseImpl(
    private val context: Context,
    private val appDataSource: WadizAppDataSource,
    private val contactDao: SyncContactDao,
    private val tracer: TracerInterface
) : ContactSyncAction {

    override suspend fun execute(
        progress: Int,
        isPeriodSync: Boolean,
        onFlowCreated: (ContactSyncLoadingDialogFragment) -> Unit,
        onContactsInfo: ((ContactsUserInfo, Boolean) -> Unit)?,
        onResult: (Pair<Int, Any?>) -> Unit
    ) = withContext(Dispatchers.IO) {
        // 연락처 정보 조회
        val contactsUserInfo = getContactsInfo()
        // A count of zero sends the user to the dialog even when a synced contact exists locally.
        val isContactsCount = contactsUserInfo.contactCount > 0
        val isSyncedContact = hasSyncedContact()
        
        // Invoked before branching, so the caller receives the info on both paths; a null callback
        // is skipped.
        onContactsInfo?.invoke(contactsUserInfo, isSyncedContact)

        if (isSyncedContact && isContactsCount) {
            val result = Pair(16, enqueueSyncWork(progress, isPeriodSync))
            // Periodic syncs enqueue silently: onResult is not called and no analytics event is
            // sent.
            if (!isPeriodSync) {
                withContext(Dispatchers.Main) { onResult(result) }
            }
        } else {
            // The dialog is created and delivered on the main thread because it is a UI fragment.
            withContext(Dispatchers.Main) {
                onFlowCreated(createSyncFlow(onResult))
            }
        }
    }

    private suspend fun getContactsInfo(): ContactsUserInfo {
        val response = appDataSource.getResponseContactsUserInfo()
        return response.data
    }

    private fun hasSyncedContact(): Boolean {
        // Returns false when no contact is stored, which routes first-time users to the dialog.
        return contactDao.getFirstContact()?.isSynced ?: false
    }

    private fun trackContactSyncStart() {
        val gaTag = GaTag()
        gaTag.dt("연락처 연결하기")
        gaTag.dl("exampleapp://app/social/contact")
        gaTag.category("연락처연결")
        gaTag.action("노출")
        gaTag.label("진행중_토스트")
        // Sends the same tag both as the GA payload and in its converted form.
        tracer.tracking(TraceModel(gaTag, null, gaTag.toWadiModel(), null))
    }

    private fun createSyncFlow(
        onResult: (Pair<Int, Any>) -> Unit
    ): ContactSyncLoadingDialogFragment {
        return ContactSyncLoadingDialogFragment().apply {
            setResultListener { tag, pair ->
                handleSyncResult(onResult, this, tag, pair)
            }
        }
    }

    private fun handleSyncResult(
        onResult: (Pair<Int, Any>) -> Unit,
        dialog: ContactSyncLoadingDialogFragment,
        tag: Any?,
        pair: Pair<*, *>
    ) {
        // Expects the dialog to deliver a Boolean success flag first and a numeric count second;
        // the count becomes the worker's progress input.
        val isSuccess = pair.first as Boolean
        val smsCount = (pair.second as Number).toInt()

        if (isSuccess) {
            onResult(Pair(16, enqueueSyncWork(smsCount, false)))
        } else if (tag is Int) {
            // A tag of 0 leads to the supporter recommendation page, any other to multi-follow
            val path = if (tag == 0) "/web/social/recommend/supporter" else "/app/social/contact/multi-follow"
            // Code 5 carries a path string instead of a toast model, so callers must branch on the
            // code.
            onResult(Pair(5, path))
        }
        // Dismissed on every outcome, including a failure with a non-Int tag, where onResult is
        // never called.
        dialog.dismiss()
    }

    /**
     * Builds a one-time ContactsSyncWorker request with progress and isPeriodSync as input data,
     * then returns the in-progress toast the caller shows.
     */
    private fun enqueueSyncWork(progress: Int, isPeriodSync: Boolean): CustomToastModel {
        // This cancels earlier contact sync work by its tag. REPLACE then swaps
        // out any pending work under the same unique name.
        WorkManager.getInstance(context).cancelAllWorkByTag("sync_tag")
        Timber.d("contacts startWork")

        val workRequest = OneTimeWorkRequest.Builder(ContactsSyncWorker::class.java)
            .setInputData(
                Data.Builder()
                    .putInt("progress", progress)
                    .putBoolean("isPeriodSync", isPeriodSync)
                    .build()
            )
            .addTag("sync_tag")
            .build()

        WorkManager.getInstance(context)
            .enqueueUniqueWork("unique_work_name", ExistingWorkPolicy.REPLACE, workRequest)

        val resultModel = CustomToastModel(
            message = "연락처 동기화 진행중...\n조금 기다리면 친구를 만날 수 있어요",
            customUi = true
        )

        if (!isPeriodSync) {
            // Only syncs started by the user record the "in progress toast" exposure event.
            trackContactSyncStart()
        }

        return resultModel
    }
}
