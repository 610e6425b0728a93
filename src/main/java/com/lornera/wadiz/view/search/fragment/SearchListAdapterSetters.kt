package com.lornera.wadiz.view.search.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.ui.base.DiffableItem
import app.ui.base.SuspendItemHandler
import app.ui.base.WadizListAdapter
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.DialogStyle

/*
 * The search result tab configures its paged WadizListAdapter in call form. The adapter keeps
 * these as Kotlin properties, so each call form used there sets the property.
 */

internal fun WadizListAdapter<*>.setViewModel(model: ViewModel?) {
    viewModel = model
}

internal fun WadizListAdapter<*>.setLifecycleOwner(owner: LifecycleOwner?) {
    lifecycleOwner = owner
}

/** The trace models of the cards visible at a position (the list's impressions). */
internal fun WadizListAdapter<*>.setCreateImpressions(callback: (position: Int, binding: ViewDataBinding?) -> List<TraceModel?>?) {
    impressionListCallback = callback
}

/** Runs after a row is bound, to set up the row's own views (a nested list). */
internal fun WadizListAdapter<*>.setBindAdapter(callback: (binding: ViewDataBinding, position: Int) -> Unit) {
    viewDataBindingCallback = callback
}

/** The handler of a card's personal (wish/notification) actions. */
internal fun <T : DiffableItem<*>> WadizListAdapter<T>.setUnusedCardAction(callback: (item: T) -> SuspendItemHandler) {
    useCaseListCallback = callback
}

/**
 * The design-system dialog under the names the result tab passes: its style (modal), title,
 * body, confirm callback and cancel text.
 */
internal fun DialogDataModel(
    modal: DialogStyle,
    title: String,
    message: String,
    onPositiveClickListener: (() -> Unit)? = null,
    negativeButtonText: String? = null,
): DialogDataModel = DialogDataModel(
    style = modal,
    title = title,
    message = message,
    positiveCallback = onPositiveClickListener,
    negativeButtonText = negativeButtonText,
)
