/*
 * Contract for a server-error screen: bindable connectivity and visibility flags; title, detail
 * and icon flows; a one-shot event stream; and methods to show an error by code or to reset.
 */
package app.platform

import androidx.databinding.ObservableBoolean

import kotlinx.coroutines.flow.MutableStateFlow

import app.ui.base.SingleLiveEvent

interface ServerErrorState {
    fun getConnectivity(): ObservableBoolean
    fun getErrorVisible(): ObservableBoolean
    fun getTitle(): MutableStateFlow<String>
    fun getDetailText(): MutableStateFlow<String?>
    fun getIcon(): MutableStateFlow<Int>
    fun getEvents(): SingleLiveEvent<Unit>
    fun showError(code: String)
    fun reset()
}
