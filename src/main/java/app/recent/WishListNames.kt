package app.recent

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.ui.base.SuspendItemHandler
import app.ui.base.WadizListAdapter
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.ga.GATagImpression
import com.lornera.wadiz.network.dto.SearchProjectResultDto
import com.lornera.wadiz.view.recent.WishListViewModel

/*
 * Names WishListFragment uses for members that stand under other names.
 */

/** The card width scale the wish cards are drawn at (the view model's cardScale). */
internal fun WishListViewModel.setCardScale(scale: Float) {
    cardScale.value = scale
}

internal val WishListViewModel.personalItemUseCase get() = getPersonalItemUseCase

/**
 * The wish list's adapter over search project cards, under the parameter names the fragment uses:
 * [provideCardItem] is the adapter's per-item use case, [buildImpressionTraces] its per-item
 * impression callback.
 */
internal fun WadizListAdapter(
    residMap: Map<Int, Int?>,
    viewModel: ViewModel?,
    lifecycleOwner: LifecycleOwner?,
    provideCardItem: (SearchProjectResultDto) -> SuspendItemHandler,
    buildImpressionTraces: (Int, SearchProjectResultDto?, ViewDataBinding?) -> List<TraceModel?>?,
) = WadizListAdapter<SearchProjectResultDto>(
    residMap,
    viewModel,
    impressionItemCallback = buildImpressionTraces,
    lifecycleOwner = lifecycleOwner,
    useCaseListCallback = provideCardItem,
)

/** The search-result card impression under the parameter names the fragment uses (page, section). */
internal fun GATagImpression.impressionSearchResult(
    eventLabelClickPage: String,
    eventLabelClickSection: String,
    card: SearchProjectResultDto,
    cardPosition: Int,
) = impressionSearchResult(dt = eventLabelClickPage, pal = eventLabelClickSection, dto = card, position = cardPosition)
