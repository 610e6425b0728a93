package app.recent

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.binding.ItemListBinding
import app.binding.RecentProjectDialogBinding2
import app.deeplink.DeepLinkRouter
import app.ui.base.BindingListAdapter
import app.ui.base.DiffableItem
import app.ui.base.SuspendItemHandler
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.ga.GATagImpression
import com.lornera.wadiz.model.recent.BaseRecentProjectModel
import app.home.banner.RecentlyViewedModel
import com.lornera.wadiz.view.contents.ContentsActivity
import com.lornera.wadiz.view.recent.RecentProjectDialogViewModel

/*
 * Names RecentProjectFragment uses for members that stand under other names. Its layout is
 * fragment_recent_project, bound by RecentProjectDialogBinding3: the projects list is the binding's
 * impression container, the filter chips its recyclerView, the toolbar's list the included
 * empty state's keyword list.
 */
internal val RecentProjectDialogBinding2.rvRecent get() = impressionContainer
internal val ItemListBinding.recyclerView get() = list

/** The card width the recent cards are drawn at, in dp (the view model's cardScale); null keeps it. */
internal fun RecentProjectDialogViewModel.setScale(scale: Float?) {
    scale?.let { cardScale.value = it }
}

internal val RecentProjectDialogViewModel.selectedFilter get() = selectedFilterFlow

internal fun RecentProjectDialogViewModel.cancelFundingSoonNotification(projectId: Long?, isConsent: Boolean) =
    cancelFundingSoonNotification(projectId, isConsent)

/** The recent-card impression under the fragment's names: [categoryOfHome] is the list name. */
internal fun GATagImpression.impressionHomeRecentCard(model: RecentlyViewedModel, position: Int, categoryOfHome: String) =
    impressionHomeRecentCard(card = model, index = position, dataEcList = categoryOfHome)

/** Opens a content page from the fragment (its result comes back to the fragment). */
internal fun ContentsActivity.Launcher.openContents(context: Fragment, contentsUrl: String, title: String) =
    start(context, contentsUrl, title)

internal fun DeepLinkRouter.moveToNativePage(activity: FragmentActivity, url: String, extras: Bundle?) =
    moveToNativePage(activity, url, bundle = extras)

/**
 * The projects list's adapter under the fragment's parameter names: [delegates] maps view types to
 * layouts (a null layout is a Compose card type, which the adapter draws without one),
 * [indexOfAdapter] gives a position's impressions, [getItemHandler] an item's use case and
 * [retainedHandler] runs on each bound row before it is bound.
 */
internal fun BindingListAdapter(
    delegates: Map<Int, Int?>,
    defaultViewModel: ViewModel?,
    indexOfAdapter: (Int) -> List<TraceModel?>,
    ownerBinding: LifecycleOwner?,
    getItemHandler: (BaseRecentProjectModel) -> SuspendItemHandler?,
    retainedHandler: (ViewDataBinding?, Int, BaseRecentProjectModel) -> Unit,
) = BindingListAdapter<BaseRecentProjectModel>(
    residMap = delegates.filterValues { it != null }.mapValues { it.value!! },
    viewModel = defaultViewModel,
    impressionListCallback = { position -> indexOfAdapter(position).filterNotNull() },
    lifecycleOwner = ownerBinding,
    useCaseListCallback = getItemHandler,
    viewDataBindingItemCallback = retainedHandler,
)

/** A one-layout list whose every item takes the view type [indexOfAdapter] gives. */
internal fun <T : DiffableItem<*>> BindingListAdapter(
    layoutResId: Int,
    defaultViewModel: ViewModel?,
    ownerBinding: LifecycleOwner?,
    indexOfAdapter: (T) -> Int?,
) = BindingListAdapter<T>(
    layoutResId,
    viewModel = defaultViewModel,
    lifecycleOwner = ownerBinding,
    viewTypeCallback = indexOfAdapter,
)

/** A one-layout list of the items its binding hands it. */
internal fun BindingListAdapter(
    layoutResId: Int,
    defaultViewModel: ViewModel?,
    ownerBinding: LifecycleOwner?,
) = BindingListAdapter<DiffableItem<*>>(layoutResId, viewModel = defaultViewModel, lifecycleOwner = ownerBinding)
