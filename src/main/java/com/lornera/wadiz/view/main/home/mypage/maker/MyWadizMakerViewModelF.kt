/*
 * A coroutine exception handler for the maker view model: each uncaught failure is recorded with
 * CrashReporter, logged through Timber, and then passed to showError with a fixed code string.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import app.deeplink.CrashReporter

class MyWadizMakerViewModelF(
    private val viewModel: MyWadizMakerViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.recordException(exception)
        Timber.e(exception)
        viewModel.showError("503")
    }
}
