/*
 * Hosts the category screen as Compose content inside a fragment layout, backed by a
 * fragment-scoped CategoryViewModel. The base class inflates the view, and the composition is then
 * attached to binding.composeView. Once the view exists, live events are bound and the categories
 * are fetched. The fragment also exposes screen-view data and reacts to a returned activity
 * result.
 */
package com.lornera.wadiz.view.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import app.binding.ComposeBaseBinding
import main.ScreenHolder

class CategoryFragment : CategoryBaseFragment<ComposeBaseBinding>(R.layout.fragment_compose),
    ScreenViewInterface, ScreenHolder {

    override val screenViewData: ScreenViewData = ScreenViewData(
        "/web/category/main",
        "카테고리_홈"
    )

    private val viewModel: CategoryViewModel by viewModels()

    override fun onActivityResult(result: ActivityResult) {
        // Only result code 1001 records the main path; any other result is ignored.
        if (result.resultCode == 1001) { viewModel.trackUrl("/web/main") }
    }

    private fun loadCategories() {
        viewModel.fetchData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the fragment's view rather than the fragment itself.
        baseComposable.bindContent(binding.composeView, ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed) {
            CategoryRoute(
                viewModel = viewModel
            )
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are bound before the fetch starts, so handling is already in place when loading
        // begins.
        bindLiveEvent(viewModel)
        loadCategories()
    }

    fun toggleFlag() {
        // Inverts actionState: true becomes false and false becomes true, while a null value
        // becomes false rather than true.
        viewModel.actionState.value = viewModel.actionState.value?.not() ?: false
    }
}
