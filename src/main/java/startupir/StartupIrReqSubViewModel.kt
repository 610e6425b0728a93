package startupir

import androidx.databinding.ObservableInt
import app.toolbar.ToolbarViewModel

/**
 * The view model of StartupManageIrReqActivity is app.toolbar.ToolbarViewModel: it is built from
 * the same (DataManager, HeaderViewModel) pair, it is the type activity_startup_manage_ir_req's
 * binding (CollapsingTabsBinding) takes, and it holds the IR id and the three tab counts that
 * nothing else reads. These are the names the screen reads them under.
 */
typealias StartupIrReqSubViewModel = ToolbarViewModel

var ToolbarViewModel.campaignId: Long
    get() = irId
    set(value) { irId = value }

/** IR requests (first tab). */
val ToolbarViewModel.requestCount: ObservableInt get() = count

/** Approved IR (second tab). */
val ToolbarViewModel.managementCount: ObservableInt get() = position

/** Turned-down IR (third tab). */
val ToolbarViewModel.statusCount: ObservableInt get() = index

fun ToolbarViewModel.fetchData(onCounts: ToolbarViewModel.() -> Unit) = fetchIrRequestCount(onCounts)
