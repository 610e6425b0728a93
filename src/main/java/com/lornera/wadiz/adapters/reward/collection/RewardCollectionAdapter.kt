package com.lornera.wadiz.adapters.reward.collection

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedList
import adapter.reward.BaseRewardProjectAdapter
import adapter.reward.ProjectAnalyticsListener
import app.binding.BindingInflater
import app.binding.FeedItemBinding
import app.personal.GetPersonalItemUseCase
import app.ui.holder.BaseViewHolder
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.network.dto.vo.RewardCardInfo
import reward.collection.RewardCollectionViewModel

/**
 * The reward collection screen's card list. Position 0 (the data source's empty first slot) is the
 * collection header: its texts and the search sort bar, both from the view model. The cards
 * follow; while the collection is known to be empty, and not loading, the rows after the header
 * show the "no result" row instead.
 */
class RewardCollectionAdapter(
    private val viewModel: RewardCollectionViewModel,
    analyticsActionString: String? = null,
    ecommerceGaTag: GaTagInterface?,
    impressionGaTag: GaTagInterface?,
    getPersonalItemUseCase: GetPersonalItemUseCase,
    lifecycleOwner: LifecycleOwner,
) : BaseRewardProjectAdapter(
    baseProjectInterface = object : ProjectAnalyticsListener<RewardCardInfo> {},
    analyticsActionString = analyticsActionString,
    needPosition = true,
    gaTag = ecommerceGaTag,
    liveEventInterface = viewModel,
    gaImpressionTag = impressionGaTag,
    getPersonalItemUseCase = getPersonalItemUseCase,
    viewModel = viewModel,
    lifecycleOwner = lifecycleOwner,
) {

    override val analyticsTag: GaTagInterface? = ecommerceGaTag

    private var emptyVisible = false
    private var loading = false

    fun setEmptyVisible(visible: Boolean) {
        emptyVisible = visible
        setHasHeader(emptyVisible && !loading)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        setHasHeader(emptyVisible && !loading)
    }

    fun submitPagingData(list: PagedList<RewardCardInfo>?) = submitList(list)

    fun getData(): PagedList<RewardCardInfo>? = currentList

    override fun createHeaderViewHolder(parent: ViewGroup): BaseViewHolder<RewardCardInfo> {
        val binding = BindingInflater.inflate<FeedItemBinding>(parent, R.layout.item_reward_collection_zero_index)
        binding.setFeedItem(viewModel)
        binding.setStatusItem(viewModel)
        return object : BaseViewHolder<RewardCardInfo>(binding) {}
    }
}
