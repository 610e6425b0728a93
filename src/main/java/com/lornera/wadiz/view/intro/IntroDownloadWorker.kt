/*
 * Background WorkManager job that runs the intro download and then the benefit download one after
 * the other. Both use cases are read from a Hilt entry point, which is looked up from the
 * application context only on first access.
 */
package com.lornera.wadiz.view.intro

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import timber.log.Timber
import app.di.AppDependencies
import dagger.hilt.EntryPoints
import com.lornera.wadiz.view.benefit.BenefitDownloadSydaTraLottie as BenefitSydaTraLottieDownloader

/**
 * Intro 이미지 및 Benefit 리소스 다운로드 처리용 Worker
 */
class IntroDownloadWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Resolved lazily, so the lookup happens only when doWork first needs a use case.
     */
    private val entryPoint: AppDependencies by lazy {
        resolveEntryPoint(this)
    }

    private val downloadIntroImage: DownloadIntroImage by lazy {
        resolveIntroUseCase(this)
    }

    private val benefitUseCase: BenefitSydaTraLottieDownloader by lazy {
        resolveBenefitUseCase(this)
    }

    override suspend fun doWork(): Result {
        Timber.i("IntroDownloadWorker doWork")
        // Awaited before the benefit call. DownloadIntroImage catches its own errors, so a failed
        // intro download does not stop the benefit step.
        downloadIntroImage()
        benefitUseCase()
        // Returned after both calls finish without throwing, even when nothing was downloaded.
        return Result.success()
    }

    companion object {
        private fun resolveBenefitUseCase(worker: IntroDownloadWorker) = worker.entryPoint.benefitViewModel

        private fun resolveIntroUseCase(worker: IntroDownloadWorker) = worker.entryPoint.introViewModel

        private fun resolveEntryPoint(worker: IntroDownloadWorker) =
            EntryPoints.get(worker.applicationContext, AppDependencies::class.java)
    }
}
