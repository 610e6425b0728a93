/*
 * Refreshes the logged-in user when the observed lifecycle starts again more than thirty minutes
 * after it stopped. ON_STOP stamps the time. ON_START checks the login and the elapsed time, then
 * keeps the refresh subscription in the lazily created container.
 */
package com.lornera.wadiz.app

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lornera.wadiz.data.DataManager
import io.a_2
import java.util.concurrent.TimeUnit

class AppObserver constructor(private val app: Application,
                              private val dataManager: DataManager) : LifecycleObserver {
    private val disposablesLazy = lazy { a_2() }

    private val disposables: a_2
        get() = disposablesLazy.value

    /**
     * Stays -1 until the first stop, so the first start skips the refresh check.
     */
    private var lastBackgroundTime: Long = -1

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        lastBackgroundTime = System.currentTimeMillis()
        disposables.f()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        if (dataManager.loadIsLogIn() && lastBackgroundTime > 0) {
            if (System.currentTimeMillis() - lastBackgroundTime > TimeUnit.MINUTES.toMillis(30)) {
                cp.a_2.a(disposables, dataManager.userRefresh().x(dp.a_2.c())
                        .v({}, { or.a_2.a.c(it)}))
            }
        }
    }
}
