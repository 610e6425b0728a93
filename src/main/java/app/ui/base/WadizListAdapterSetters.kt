/*
 * Extension functions that write straight into WadizListAdapter's properties without checking
 * anything. Passing null clears the owner, model or callback, and each call replaces the value set
 * before.
 */
package app.ui.base

import androidx.compose.runtime.Composable
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.lornera.wadiz.analytics.TraceModel

/*
 * The screens configure their WadizListAdapter in call form (adapter.setViewModel(vm), ...), as
 * BindingListAdapterSetters.kt does for BindingListAdapter: each call form sets the property.
 */

fun WadizListAdapter<*>.setLifecycleOwner(owner: LifecycleOwner?) {
    lifecycleOwner = owner
}

fun WadizListAdapter<*>.setViewModel(model: ViewModel?) {
    viewModel = model
}

/**
 * The impression callback gets the row position and its binding, which may be null. Its list may
 * hold null entries.
 */
fun WadizListAdapter<*>.setImpressionListCallback(callback: ((position: Int, binding: ViewDataBinding?) -> List<TraceModel?>?)?) {
    impressionListCallback = callback
}

fun WadizListAdapter<*>.setViewDataBindingCallback(callback: ((binding: ViewDataBinding, position: Int) -> Unit)?) {
    viewDataBindingCallback = callback
}

/**
 * The composable callback gets only the row's view type, not an item or position.
 */
fun WadizListAdapter<*>.setComposeViewBindingCallback(callback: (@Composable (viewType: Int) -> Unit)?) {
    composeViewBindingCallback = callback
}

/**
 * Unlike BindingListAdapter's version, this callback must return a non-null SuspendItemHandler.
 */
fun <T : DiffableItem<*>> WadizListAdapter<T>.setUseCaseListCallback(callback: ((item: T) -> SuspendItemHandler)?) {
    useCaseListCallback = callback
}
