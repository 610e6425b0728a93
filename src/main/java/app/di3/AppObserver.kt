/*
 * Refreshes the logged-in user when the app comes back after a long absence. ON_STOP records the
 * time and clears pending work. ON_START refreshes only if the user is logged in, a background
 * time has been recorded and more than 30 minutes have passed. The refresh is subscribed on the io
 * scheduler and held in the shared CompositeDisposable, so it is cancelled if the app leaves
 * again.
 */
package app.di3

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.ResponseLogIn
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class AppObserver(
    private val application: Application,
    private val dataManager: DataManager
) : LifecycleObserver {

    /**
     * clear() rather than dispose() is used on this container, so it stays usable for refreshes
     * added on later starts.
     */
    private val disposables by lazy { createDisposables() }
    private fun createDisposables() = CompositeDisposable()
    /**
     * A value of -1 means the app has not yet been backgrounded, so the first ON_START after
     * launch never refreshes.
     */
    private var last_bg_time = -1L

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        last_bg_time = System.currentTimeMillis()
        // Cancels a refresh still running when the app goes to the background.
        disposables.clear()
    }

    // Refreshes the logged-in user when the app returns after more than 30 minutes in the background
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        // Stopping at 0 ms and starting at 31 minutes gives 1,860,000 > 1,800,000, so it
        // refreshes. At exactly 30 minutes it does not, because the comparison is strict.
        if (dataManager.loadIsLogIn() &&
            last_bg_time > 0L &&
            (System.currentTimeMillis() - last_bg_time) > TimeUnit.MINUTES.toMillis(30L)
        ) {
            // The refreshed response is discarded, and errors are handed to Timber.e rather than
            // left unhandled.
            disposables.add(dataManager.userRefresh()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { this.acceptLogInResponse(this::ignoreLogInResponse, it) },
                    { this.acceptLogInError({ Timber.e(it) }, it) }
                )
            )
        }
    }

    private fun ignoreLogInResponse(any: ResponseLogIn) {}

    /**
     * Passes the response on to the given handler, which onForeground sets to ignoreLogInResponse.
     */
    private fun acceptLogInResponse(response: (ResponseLogIn) -> Unit, it: ResponseLogIn) {
        response(it)
    }

    private fun acceptLogInError(logError: (Throwable) -> Unit, it: Throwable) {
        logError(it)
    }
}
