package app.ui.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.lornera.wadiz.analytics.TraceModel

/*
 * The screens configure their BindingListAdapter in call form (adapter.setViewModel(vm), ...).
 * The adapter keeps these as Kotlin properties, whose setters Kotlin code cannot call by name, so
 * each call form is declared here and sets the property.
 */

fun BindingListAdapter<*>.setLifecycleOwner(owner: LifecycleOwner?) {
    lifecycleOwner = owner
}

fun BindingListAdapter<*>.setViewLifecycleOwner(owner: LifecycleOwner?) {
    viewLifecycleOwner = owner
}

fun BindingListAdapter<*>.setViewModel(model: ViewModel?) {
    viewModel = model
}

fun BindingListAdapter<*>.setImpressionListCallback(callback: ((position: Int) -> List<TraceModel>?)?) {
    impressionListCallback = callback
}

fun BindingListAdapter<*>.setViewDataBindingCallback(callback: ((binding: ViewDataBinding?, position: Int) -> Unit)?) {
    viewDataBindingCallback = callback
}

fun <T : DiffableItem<*>> BindingListAdapter<T>.setImpressionItemCallback(
    callback: ((position: Int, item: T, binding: ViewDataBinding?) -> List<TraceModel>?)?,
) {
    impressionItemCallback = callback
}

fun <T : DiffableItem<*>> BindingListAdapter<T>.setUseCaseListCallback(callback: ((item: T) -> SuspendItemHandler?)?) {
    useCaseListCallback = callback
}

fun <T : DiffableItem<*>> BindingListAdapter<T>.setViewTypeCallback(callback: ((item: T) -> Int?)?) {
    viewTypeCallback = callback
}

fun <T : DiffableItem<*>> BindingListAdapter<T>.setViewDataBindingItemCallback(
    callback: ((binding: ViewDataBinding?, position: Int, item: T) -> Unit)?,
) {
    viewDataBindingItemCallback = callback
}
