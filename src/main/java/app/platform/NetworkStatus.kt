/*
 * Contract for observing connectivity as a bindable boolean, with retry and cancel actions.
 */
package app.platform

import androidx.databinding.ObservableBoolean

interface NetworkStatus {
    fun getConnectivity(): ObservableBoolean
    fun retry()
    fun cancel()
}
