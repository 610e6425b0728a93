/*
 * Declares an observable enabled flag that can be reset or activated, with an activation listener.
 */
package home.refresh

import androidx.databinding.ObservableBoolean

interface FlagPresenter {
    val enabled:ObservableBoolean
    fun reset2()
    fun activate()
    interface FlagPresenterListener{
        fun onActivate()
    }
}
