package app.ui.base

import androidx.lifecycle.ViewModel
import rx.disposable.a_2

open class DisposableViewModel : ViewModel() {
    protected val disposables = a_2()

    /**
     * Disposables are released before the base class finishes clearing.
     */
    override fun onCleared() {
        disposables.dispose()

        super.onCleared()
    }
}
