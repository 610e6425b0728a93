/*
 * Runs per-key listeners on a fixed period while the observed lifecycle is resumed. On resume it
 * subscribes to a timer built from period in milliseconds. On each tick it calls every listener
 * with the view stored under the same key, or null if there is none. Pause and destroy act on the
 * same container, and destroy also detaches and empties both maps.
 */
package com.lornera.wadiz.common.arch

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import eo.e_2
import interval.LifecycleInterval
import io.a_2
import java.util.concurrent.TimeUnit

class LifecycleIntervalImpl(override val lifecycle: Lifecycle,
                       override val period: Long = 5000L,
                       override val targetViewMap: HashMap<Int, View> = HashMap(),
                       override val listenerMap: HashMap<Int, (View?) -> Unit> = HashMap()): LifecycleInterval {
    private val disposables = a_2()

    /**
     * Lets super.attach run at most once until detach resets the flag.
     */
    private var attached = false

    init {
        attach()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {disposables.f() }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        cp.a_2.a(disposables, e_2.e(period , TimeUnit.MILLISECONDS)
                .h(ho.a_2.a())
                .n {
                    for ((key, listener) in listenerMap) {
                        listener(targetViewMap[key])
                    }
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        disposables.a()
        detach()
        targetViewMap.clear()
        listenerMap.clear()
    }

    override fun attach() {
        if (attached) return

        super.attach()

        attached = true
    }

    override fun detach() {
        super.detach()

        attached = false
    }

    override fun addTargetView(i: Int, view: View) {
        targetViewMap[i] = view
    }

    override fun addListener(i: Int, listener: (View?) -> Unit) {
        listenerMap[i] = listener
    }

    override fun hasListener(pos: Int) = listenerMap.containsKey(pos)
}
