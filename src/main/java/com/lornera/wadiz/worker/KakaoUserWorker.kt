/*
 * Background job that asks the injected use case whether there are new friends and, if so, sends a
 * custom event through the braze dependency and flushes it. Dependencies come lazily from a Hilt
 * entry point.
 */
package com.lornera.wadiz.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.hilt.EntryPoints
import app.di.AppDependencies
import timber.log.Timber

class KakaoUserWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(
    context,
    workerParams
) {
    companion object

    /**
     * This is first resolved inside runCatching in doWork, so a failed entry-point lookup is also
     * caught.
     */
    private val repositoryLazy = lazy { resolveRepository(context) }

    private val repository: AppDependencies get() = repositoryLazy.value

    private fun resolveRepository(
        context: Context
    ): AppDependencies =
        EntryPoints.get(
            context,
            AppDependencies::class.java
        )

    override suspend fun doWork(): Result {
        Timber.d("KakaoUserWorker doWork")
        // Failures are swallowed; the work always reports success.
        runCatching {
            if (repository.zenroTiaUseCase.hasNewFriends()) {
                repository.braze.apply {
                    customEvent(
                        inputData.getString("BRAZE_EVENT_NAME") ?:
                        "kakao_has_user_intro_event_app"
                    )
                    flush()
                }
            }
        }
        return Result.success()
    }
}
