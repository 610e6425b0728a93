/*
 * Base view model that owns an RxJava disposable bag, disposed when the view model is cleared. It
 * also offers helpers to emit to shared flows from non-suspending code and to split errors into
 * the session-missing case and all others.
 */
package com.lornera.wadiz.view.base

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.data.remote.interceptor.SessionNotFoundException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseWadizRxViewModel : ViewModel() {
    private val applicationContext: Context by lazy { WadizApplication.getAppContext() }
    var disposables = CompositeDisposable()
        private set

    override fun onCleared() {
        disposables.dispose()
        // A fresh bag replaces the disposed one because adding to a disposed CompositeDisposable
        // disposes the new item at once.
        disposables = CompositeDisposable()
        super.onCleared()
    }

    fun <T> MutableSharedFlow<T>.emitWithViewModelScope(value: T) {
        // Each call launches its own coroutine, so pending emissions are cancelled with
        // viewModelScope when the view model is cleared.
        viewModelScope.launch { emit(value) }
    }

    protected fun handleError(
        throwable: Throwable,
        sessionNotFoundFunc: () -> Unit,
        elseFunc: () -> Unit,
    ) {
        when (throwable) {
            is SessionNotFoundException -> sessionNotFoundFunc()
            else -> elseFunc()
        }
    }

    protected val context: Context
        get() = applicationContext
}
