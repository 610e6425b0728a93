/*
 * Shows a category picker as a bottom-sheet dialog whose Compose content, CategoryModalScreen, is
 * driven by a fragment-scoped CategoryModalViewModel. Events from that view model arrive through
 * observeEvents and onStringEvent. A "SEND_EVENT_CLOSE" event hands the chosen request params to
 * the registered listener, or, when there is none, opens the web category search through
 * MainActivity, and then dismisses. onCreateDialog builds a Material BottomSheetDialog whose show
 * listener sizes and expands the sheet. Cancelling the sheet reports a trace model instead.
 */
package com.lornera.wadiz.view.category

import app.ext.appendQueryParam

import androidx.compose.material3.MaterialTheme
import app.binding.ComposeBaseBinding
import timber.log.Timber
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.window.layout.WindowMetricsCalculator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lornera.wadiz.R
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource
import com.lornera.wadiz.view.main.MainActivity

class CategoryBottomSheetDialog : CategoryBindingFragment<ComposeBaseBinding>(R.layout.fragment_compose) {

    /**
     * A plain field, so it is null in every newly created instance until
     * setOnCategorySelectedListener is called again.
     */
    private var categorySelectedListener: ((SearchCardDataSource.RequestParams) -> Unit)? = null

    companion object {}

    private fun openSearchByCategory(category: String) {
        val mainActivity = activity as? MainActivity
        // Nothing opens when the host activity is not a MainActivity.
        mainActivity?.openUrl("/web/wcampaign/search".appendQueryParam("category", category), "")
    }

    override fun onStringEvent(event: String, arg: Any?) {
        super.onStringEvent(event, arg)
        when (event) {
            "SEND_EVENT_CLOSE" -> {
                (arg as? SearchCardDataSource.RequestParams)?.let {
                    // invoke returns a non-null Unit, so the fallback runs only when no listener
                    // is set.
                    categorySelectedListener?.invoke(it) ?: run {
                        // 콜백이 없으면 카테고리별 검색 페이지로 이동
                        it.categoryCode?.let { c -> openSearchByCategory(c) }
                    }
                }
                // Reached for every close event, even when arg is not RequestParams or has no
                // category code.
                dismiss()
            }
        }
    }

    fun setOnCategorySelectedListener(listener: ((SearchCardDataSource.RequestParams) -> Unit)?) {
        categorySelectedListener = listener
    }

    /**
     * One instance per fragment, shared by the Compose screen and observeEvents.
     */
    private val viewModelDelegate: CategoryModalViewModel by viewModels()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // onCancel runs for back presses or outside taps, not for the dismiss() after a selection,
        // so only abandoned sheets are traced here.
        tracer.get().run {
            tracking(viewModelDelegate.buildTraceModel(true))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            binding.composeView.run {
                // Disposes the composition when the view tree's lifecycle owner is destroyed, so
                // it does not outlive the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    MaterialTheme {
                        CategoryModalScreen(viewModelDelegate)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEvents(viewModelDelegate)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context, the base class builds the dialog and the show listener that expands
        // the sheet is not attached.
        return context?.let { ctx ->
            com.google.android.material.bottomsheet.BottomSheetDialog(ctx, this.theme).apply {
                setOnShowListener {
                    expandBottomSheet(this@CategoryBottomSheetDialog, it)
                }
            }
        } ?: super.onCreateDialog(savedInstanceState)
    }
}

// Expands the sheet to 90% of the window height minus the status bar
private fun expandBottomSheet(fragment: CategoryBottomSheetDialog, di: DialogInterface) {
    // Any failure, including a dialog that is not a BottomSheetDialog, is logged through Timber and
    // leaves the sheet as it is.
    runCatching {
        (di as com.google.android.material.bottomsheet.BottomSheetDialog).findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )?.let { bSdSheet ->
            BottomSheetBehavior.from(bSdSheet).run {
                val sheetHeight: Int = fragment.activity?.let {
                    // For a window 2400 px tall, this gives 2400 * 90 / 100 = 2160. With no
                    // activity, it gives 0.
                    WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(it).bounds.height().times(90).div(100)
                } ?: 0
                // getIdentifier returns 0 when the dimen is missing, which maps to a status bar
                // height of 0. With 63 px, the peek height becomes 2160 - 63 = 2097.
                val statusBarHeight: Int = fragment.context?.resources?.getIdentifier("status_bar_height", "dimen", "android")?.let { resourceId ->
                    if (resourceId > 0) fragment.context?.resources?.getDimensionPixelSize(resourceId)
                    else null
                } ?: 0

                peekHeight = sheetHeight - statusBarHeight

                bSdSheet.requestLayout()
                // The new peek height is applied first, so the expansion uses the resized sheet.
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }.onFailure { Timber.e(it) }
}
