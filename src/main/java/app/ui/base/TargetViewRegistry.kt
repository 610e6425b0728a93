/*
 * Declares a position-keyed registry of views and listeners that, by default, attaches and
 * detaches itself as an observer of its own lifecycle.
 */
package app.ui.base

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

interface TargetViewRegistry : LifecycleObserver {
    val lifecycle: Lifecycle
    fun containsView(pos: Int): Boolean
    fun setView(pos: Int, view: View)
    fun setListener(pos: Int, listener: (View) -> Unit)

    fun attach() {
        lifecycle.addObserver(this)
    }

    fun detach() {
        lifecycle.removeObserver(this)
    }
}
