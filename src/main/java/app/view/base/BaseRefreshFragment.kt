/*
 * Hooks subclasses to the activity-scoped main view model once the view exists. Every emission of
 * the lnb stream calls onLoad, whatever its value. The fab stream calls onRefresh only when the
 * emitted item equals refreshFilter.
 */
package app.view.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.lornera.wadiz.view.main.MainViewItem
import timber.log.Timber

abstract class BaseRefreshFragment<T : ViewDataBinding>(layout: Int) : MainHostFragment<T>(layout) {
    abstract val refreshFilter: MainViewItem
    abstract fun onRefresh()
    abstract fun onLoad()

    private fun subscribeOnLoad() {
        disposables.add(mainViewModel.observeLnbType().subscribe(
                { onLoad() },
                Timber::e
            )
        )
    }

    private fun subscribeOnRefresh() {
        disposables.add(mainViewModel.observeFabType().subscribe(
                {
                    if (it == refreshFilter)
                        onRefresh()
                },
                Timber::e
            )
        )
    }

    /**
     * Both subscriptions go into disposables, after the parent's setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeOnLoad()
        subscribeOnRefresh()
    }
}
