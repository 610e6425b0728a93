/*
 * Toolbar view model that loads request counts for irId off the main thread and publishes them
 * into observable fields for binding, while header members are delegated.
 */
package app.toolbar

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.databinding.ObservableInt
import app.ui.header.HeaderViewModelContract
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.view.base.BaseRxViewModel

class ToolbarViewModel(
    private val dataManager: DataManager,
    private val toolbarInterface: HeaderViewModelContract
) : BaseRxViewModel(), HeaderViewModelContract by toolbarInterface {

    /**
     * Sent unchanged with the count request, so set it before fetching.
     */
    var irId = -1L

    val count = ObservableInt(0)
    val position = ObservableInt(0)
    val index = ObservableInt(0)

    // Keeps the answer's counts (requested, approved, rejected), then calls onCounts
    fun fetchIrRequestCount(onCounts: ToolbarViewModel.() -> Unit) {
        // Errors are swallowed: fields keep previous values and onCounts is not called.
        disposables.add(dataManager.getIrRequestCount(irId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            count.set(it.data.REQUESTED); position.set(it.data.APPROVED); index.set(it.data.REJECTED); onCounts()
        }, { }))
    }
}
