/*
 * Keeps an observable connectivity flag in step with the system's default network. retry() seeds
 * the flag from the active network and registers one callback, whose onAvailable and onLost set
 * the flag, and cancel() unregisters it. The watching flag makes repeated calls of either method
 * do nothing, so the same callback is not registered twice.
 */
package app.platform

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.databinding.ObservableBoolean

/**
 * NetworkStatus over the system's default-network callback: retry() starts watching (and reads the
 * current state), cancel() stops.
 */
class AndroidNetworkStatus(private val context: Context) : NetworkStatus {

    private val connectivity = ObservableBoolean(false)
    private var watching = false

    private val manager: ConnectivityManager
        get() = context.getSystemService(ConnectivityManager::class.java)

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = connectivity.set(true)

        override fun onLost(network: Network) = connectivity.set(false)
    }

    override fun getConnectivity(): ObservableBoolean = connectivity

    override fun retry() {
        if (watching) return
        // The flag is set from the current network first, so it is right as soon as watching
        // starts.
        connectivity.set(manager.activeNetwork != null)
        manager.registerDefaultNetworkCallback(callback)
        watching = true
    }

    override fun cancel() {
        if (!watching) return
        manager.unregisterNetworkCallback(callback)
        watching = false
    }
}
