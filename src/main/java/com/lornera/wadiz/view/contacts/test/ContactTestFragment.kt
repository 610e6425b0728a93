/*
 * Hosts a Compose contacts-test screen and drives contact sync through a one-off WorkManager job.
 * On view creation it renders RouteContactsTest, collects the use case's syncState, and starts a
 * sync if READ_CONTACTS is granted; onResume refreshes contacts info. A Timeout result enqueues a
 * ContactsSyncWorker carrying the reported progress, unless the job this fragment last enqueued is
 * neither failed nor cancelled; a Failure result shows a custom toast at the top. workId, the id
 * of that last job, links startWork, the Timeout check and onDestroy.
 */
package com.lornera.wadiz.view.contacts.test

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowMetricsCalculator
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import androidx.work.workDataOf
import com.lornera.wadiz.R
import com.lornera.wadiz.worker.ContactsSyncWorker
import app.binding.ComposeViewBinding4
import app.binding.ToggleBinding2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import app.filter.SyncResult
import java.util.UUID

class ContactTestFragment : ContactTestFragmentBase<ComposeViewBinding4>(R.layout.fragment_contacts_test) {

    val viewModel by viewModels<ContactsTestViewModel>()

    /**
     * Set only by startWork; while it is null, every Timeout enqueues a new job.
     */
    private var workId: UUID? = null

    override fun onCustomEvent(event: Int, data: Any?) {
        when (event) {
            // Event code 0x2012 starts a sync through the view model; every other code falls
            // through to the base class.
            0x2012 -> {
                viewModel.startSync()
            }
            else -> super.onCustomEvent(event, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This cancels only the sync job this fragment enqueued, if any.
        workId?.let { WorkManager.getInstance(requireContext()).cancelWorkById(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getContactsInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            RouteContactsTest(viewModel)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handler for an older state when a newer one arrives, which
            // also drops a pending getWorkInfoById await; any throwable in a handler is logged and
            // collection continues.
            viewModel.syncContactsUseCase.syncState.collectLatest {
                try {
                    when (it) {
                        is SyncResult.Timeout -> {
                            // Example: the last job is RUNNING or ENQUEUED, so nothing is
                            // restarted; if it is FAILED, a new job starts from it.progress.
                            if (workId != null) {
                                // Restart only when the enqueued job failed or was cancelled
                                val workInfo = WorkManager.getInstance(requireContext()).getWorkInfoById(
                                    workId!!
                                ).await().state in listOf(WorkInfo.State.FAILED, WorkInfo.State.CANCELLED)
                                if (workInfo) {
                                    startWork(it.progress)
                                }
                            } else {
                                startWork(it.progress)
                            }
                        }
                        is SyncResult.Failure -> {
                            // The fallback message is used when the exception or its message is
                            // null.
                            val msg = it.exception?.message ?: "진행중인 작업이 중단됐어요."
                            // No toast is shown without an attached activity and its base context.
                            // Example: a 1200px-wide window at density 2.0 is 600dp, which is
                            // above 580, so the tablet layout is chosen.
                            activity?.let { hostActivity ->
                                hostActivity.baseContext?.let { baseContext ->
                                    val toastBinding = DataBindingUtil.inflate<ToggleBinding2>(
                                        LayoutInflater.from(baseContext),
                                        R.layout.layout_custom_error_toast,
                                        null,
                                        false
                                    )
                                    // Screens wider than 580dp use the tablet toast layout
                                    toastBinding.setChecked(
                                        WindowMetricsCalculator.getOrCreate()
                                            .computeCurrentWindowMetrics(hostActivity).bounds.width() /
                                            hostActivity.resources.displayMetrics.density > 580f
                                    )
                                    toastBinding.setLabel(msg)
                                    val toast = Toast.makeText(baseContext, msg, Toast.LENGTH_SHORT)
                                    toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
                                    // The inflated layout replaces the default toast view, so the
                                    // text appears through setLabel.
                                    toast.setView(toastBinding.root)
                                    toast.show()
                                }
                            }
                        }
                        else -> {
                            // Other states need no action here.
                            Unit
                        }
                    }
                } catch (e: Throwable) { Timber.e(e) }
            }
        }

        // Check if the READ_CONTACTS permission has been granted
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Without the permission, no sync starts here, although event 0x2012 can still start
            // one.
            viewModel.startSync()
        }
        bindLiveEvent(viewModel)
    }

    /**
     * Called only from the Timeout branch; progress reaches the worker as the "progress" input.
     */
    private suspend fun startWork(progress: Int) {
        with(WorkManager.getInstance(requireContext())) {

            // Cancelling the earlier sync job first and enqueuing with REPLACE leaves at most one.
            cancelUniqueWork("unique_work_name")

            viewModel.syncContacts()
            Timber.d("contacts startWork")
            val work = OneTimeWorkRequestBuilder<ContactsSyncWorker>()
                .setInputData(workDataOf("progress" to progress))
                .build()
            enqueueUniqueWork(
                "unique_work_name",
                ExistingWorkPolicy.REPLACE,  // 기존 작업이 있다면 대체합니다.
                work
            )
            // Recorded so a later Timeout can check this job's state and onDestroy can cancel it.
            workId = work.id
        }
    }
}
