package sydatra

import androidx.databinding.ViewDataBinding
import app.hilt.fragment.HiltLiveEventFragment
import app.ui.base.UiEvents
import com.lornera.wadiz.dialog.WadizDialogInterface
import dagger.Lazy
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of the key-visual (SydaTra) banner screens: a live-event fragment whose view model's named
 * events arrive in handleEvent, with the dialog helper and the view's subscriptions bag.
 */
abstract class SydaTraBaseFragment<VB : ViewDataBinding>(layoutId: Int) : HiltLiveEventFragment<VB>(layoutId) {

    /** Disposed with the view. */
    protected val disposable: CompositeDisposable
        get() = disposables

    fun wadizDialog(): Lazy<WadizDialogInterface> = dialog

    /** Observes the events' int and named streams while the view exists. */
    protected fun setUiEvents(liveEvent: UiEvents) = bindLiveEvent(liveEvent)

    override fun onNewCustomEvent(event: String, data: Any?) {
        handleEvent(event, data)
    }

    override fun handleEvent(event: String, data: Any?) {
    }
}
