/*
 * Holds the flag, which starts false. reset2 clears it and forces a change notification, and
 * activate sets it and then calls the listener.
 */
package home.refresh

import androidx.databinding.ObservableBoolean

class FlagPresenterImpl(private val listener : FlagPresenter.FlagPresenterListener): FlagPresenter {
    override val enabled = ObservableBoolean(false)

    override fun reset2(){
        enabled.set(false)
        enabled.notifyChange()
    }

    override fun activate()
    {
        if(enabled.get()){ }
        else{ enabled.set(true) }
        // The listener is called even when the flag was already enabled.
        listener.onActivate()
    }
}
