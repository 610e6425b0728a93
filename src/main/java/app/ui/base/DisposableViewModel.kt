/*
 * Gives subclasses one CompositeDisposable that is disposed on clearing, ending every subscription
 * added to it.
 */
package app.ui.base

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class DisposableViewModel : ViewModel() {
    protected val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()

        super.onCleared()
    }
}
