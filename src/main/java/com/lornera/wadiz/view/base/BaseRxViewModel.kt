package com.lornera.wadiz.view.base

import android.content.Context
import androidx.lifecycle.ViewModel
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.data.remote.interceptor.SessionNotFoundException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * Base of the Rx-based ViewModels: holds their subscriptions (under both names the subclasses
 * use) until the ViewModel is cleared, and routes a session-expired error apart from others.
 */
abstract class BaseRxViewModel : ViewModel() {
    val disposables = CompositeDisposable()

    val compositeDisposable: CompositeDisposable
        get() = disposables

    protected val context: Context
        get() = WadizApplication.getAppContext()

    protected val applicationContext: Context
        get() = context

    fun handleError(
        throwable: Throwable,
        onExpired: () -> Unit,
        onErrorUnknown: () -> Unit,
    ) {
        when (throwable) {
            is SessionNotFoundException -> onExpired()
            else -> onErrorUnknown()
        }
    }

    /**
     * The text of [view] as the user edits it, one String per change. Values given to the subject
     * itself (onNext) reach the same observers, e.g. a starting "" for a form check.
     */
    fun textChanges(view: TextView): Subject<String> = BehaviorSubject.create<String>().also { subject ->
        view.doAfterTextChanged { subject.onNext(it?.toString().orEmpty()) }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
