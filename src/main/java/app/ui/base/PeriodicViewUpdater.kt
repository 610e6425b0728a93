/*
 * Calls each per-position listener with that position's stored view on the main thread, once every
 * period milliseconds, while the lifecycle is resumed. Construction registers it as a lifecycle
 * observer. ON_RESUME starts an interval, ON_PAUSE stops it, and ON_DESTROY disposes the timer,
 * unregisters the observer and empties both maps.
 */
package app.ui.base

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.concurrent.TimeUnit

class PeriodicViewUpdater(
    override val lifecycle: Lifecycle,
    val period: Long = 5000L,
    val targetViewMap: HashMap<Int, View> = HashMap(),
    val listenerMap: HashMap<Int, (View) -> Unit> = HashMap()
) : TargetViewRegistry {

    private val disposables = CompositeDisposable()
    /**
     * Keeps attach from adding the observer twice; detach resets it.
     */
    private var attached: Boolean = false

    init {
        attach()
    }

    override fun attach() {
        when(attached) {
            true -> { /* no op */ }
            else -> {
                super.attach()
                attached = true
            }
        }
    }

    override fun detach() {
        super.detach()
        attached = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        disposables.dispose()
        detach()
        targetViewMap.clear()
        listenerMap.clear()
    }

    override fun containsView(pos: Int): Boolean {
        return listenerMap.containsKey(pos)
    }

    override fun setView(pos: Int, view: View) {
        targetViewMap[pos] = view
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        // clear, not dispose, leaves the composite reusable so the next resume can add a fresh
        // interval.
        disposables.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        disposables += Observable.interval(period, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick(it) }
    }

    override fun setListener(pos: Int, listener: (View) -> Unit) {
        listenerMap[pos] = listener
    }

    private fun tick(time: Long) {
        // A position with a listener but no stored view makes the cast fail, so setView must come
        // before the first tick.
        listenerMap.onEach { (pos, listener) ->
            listener.invoke(targetViewMap[pos] as View)
        }
    }
}
