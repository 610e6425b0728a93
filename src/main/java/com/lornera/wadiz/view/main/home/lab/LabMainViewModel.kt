/*
 * Holds the lab menu items and a task that clears the recently viewed store. The item list is
 * built once in init and exposed as LiveData, while UI events are delegated to the injected
 * UiEvents that the fragment observes for menu codes. Deletion runs on the IO dispatcher in
 * viewModelScope, so it is cancelled along with the view model.
 */
package com.lornera.wadiz.view.main.home.lab

import timber.log.Timber
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.local.database.RecentlyViewedManager
import com.lornera.wadiz.view.base.BaseRxViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.base.DiffableItem
import app.ui.base.UiEvents

@HiltViewModel
class LabMainViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val liveEventComp: UiEvents,
    private val recentViewedManager: RecentlyViewedManager
) : BaseRxViewModel(), UiEvents by liveEventComp {

    private val _recentItems = MutableLiveData<List<Item>>()
    val recentItems get() = _recentItems

    init {
        mutableListOf<Item>().also { list ->
            if(dataManager.loadEmail().endsWith("@staff.example")) {
                list.add(Item.LinkItem(list.size, R.string.access_shortform_others, LabMainFragment.MENU_PIP))
            }

            _recentItems.value = list
        }
    }

    /**
     * Items are identified for diffing by itemId through diff().
     */
    sealed class Item(private var itemId: Int, override val viewType: Int): DiffableItem<Int> {
        override fun diff(): Int = itemId
        class LinkItem(id: Int, val titleResId: Int, val linkType: Int): Item(id, 0) {
            companion object
        }
        companion object
    }

    fun deleteRecentItemsFromDb() {
        viewModelScope.launch(Dispatchers.IO) {
            // Failures are only logged and not rethrown, so callers get no signal whether deletion
            // succeeded.
            try {
                recentViewedManager.deleteAll()
            } catch (t : Throwable) {
                // 삭제 실패를 로그로 남김
                Timber.e(t)
            }
        }
    }

}
