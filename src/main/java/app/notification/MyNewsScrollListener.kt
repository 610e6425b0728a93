/*
 * Shows or hides the FAB from vertical scroll deltas, keeping a string state so controller calls
 * happen only on a state change, except at the top of the list.
 */
package app.notification

import androidx.recyclerview.widget.RecyclerView
import fab.FabScrollController

class MyNewsScrollListener(
    private val enabled: Boolean,
    private val hideController: FabScrollController,
    private val showController: FabScrollController,
) : RecyclerView.OnScrollListener() {

    private val STATE_UNKNOWN = "STATE_UNKNOWN"
    private val STATE_HIDE = "STATE_HIDE"
    private val STATE_SHOW = "STATE_SHOW"
    private val THRESHOLD = 70
    private val IDLE_THRESHOLD = 300
    private var currentState: String = STATE_UNKNOWN

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val scrollY = recyclerView.computeVerticalScrollOffset()
        // A downward step above 70 pixels hides the FAB only from the shown state, so from the
        // starting unknown state only an upward scroll or reaching the top changes it.
        if (dy > THRESHOLD && currentState == STATE_SHOW) {
            currentState = STATE_HIDE
            hideController.hideFab(false)
        }
        if (dy < 0 && currentState != STATE_SHOW) {
            currentState = STATE_SHOW
            showController.showFab(false)
        }
        // At offset zero the FAB is hidden on every call, even after a show above; for example, dy
        // = -20 that ends at the top shows, then hides, and leaves STATE_HIDE.
        if (scrollY == 0) {
            hideController.hideFab(false)
            currentState = STATE_HIDE
        }
    }
}
