package ui

import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BindingListAdapter
import app.ui.base.DiffableItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Adapter of the maker cheer indicator pager: one page per item (the card's binding submits them),
 * each bound through the given layout. Swiping is off in that pager, so this adapter turns the
 * pages: while the lifecycle is at least STARTED it shows the next page every
 * [ROLLING_INTERVAL_MS], wrapping to the first. The fragment keeps one adapter; attachPager points
 * it at a newly bound pager and bindPager (re)starts the rolling there.
 */
class CheerIndicatorAdapter<T : DiffableItem<*>>(
    @LayoutRes layoutRes: Int,
    viewModel: ViewModel?,
    private val lifecycle: Lifecycle,
    owner: LifecycleOwner,
    pager: ViewPager2,
) : BindingListAdapter<T>(mapOf(0 to layoutRes), viewModel, lifecycleOwner = owner) {

    private var pager: ViewPager2 = pager
    private var rollingJob: Job? = null

    init {
        bindPager(pager)
    }

    fun attachPager(pager: ViewPager2) {
        this.pager = pager
    }

    fun bindPager(pager: ViewPager2) {
        this.pager = pager
        rollingJob?.cancel()
        rollingJob = lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    delay(ROLLING_INTERVAL_MS)
                    val count = itemCount
                    if (count > 1) {
                        this@CheerIndicatorAdapter.pager.currentItem = (this@CheerIndicatorAdapter.pager.currentItem + 1) % count
                    }
                }
            }
        }
    }

    companion object {
        const val ROLLING_INTERVAL_MS = 3_000L
    }
}
