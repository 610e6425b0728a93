/*
 * Turns a list of ComingSoonInfo entries into two kinds of rows. Entries with listType -1 become a
 * header row, inflated from the zero-index layout with the view model as its only binding
 * variable. All other entries become card rows, whose bindings get that same view model as
 * notifier, image loader and presenter. The view model is also handed to the base adapter as its
 * keyboard handler, with DiffUtil-based updates switched on.
 */
package app.comingsoon3

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.binding.BindingInflater
import app.binding.ComingSoonItemBinding
import app.binding.ItemCardBinding
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.vo.ComingSoonInfo
import app.ui.base.BaseListAdapter
import app.ui.holder.BaseViewHolder
import sydatra.RewardComingSoonCollectionViewModel

class ComingSoonCollectionAdapter(
    private val comingSoonCollectionViewModel: RewardComingSoonCollectionViewModel,
    lifecycleOwner: LifecycleOwner,
) : BaseListAdapter<ComingSoonInfo, BaseViewHolder<ComingSoonInfo>>(
    comingSoonCollectionViewModel,
    keyboardManageHandler = comingSoonCollectionViewModel,
    isUseDiffUtil = true,
    lifecycleOwner = lifecycleOwner
) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<ComingSoonInfo> {
        val binding = BindingInflater.inflate(
            parent,
            R.layout.item_reward_comingsoon_collection_zero_index
        ) as ItemCardBinding

        binding.setViewModel(comingSoonCollectionViewModel)

        return ComingSoonViewHolder(binding)
    }

    /** The first entry (listType -1) is the collection's header; the projects follow as cards. */
    override fun getItemViewType(position: Int): Int = if (getItem(position).listType == -1) -1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ComingSoonInfo> {
        // The -1 here must match the value getItemViewType returns, or header entries would be
        // inflated as cards.
        if (viewType == -1) return createViewHolder(parent)
        val binding = BindingInflater.inflate<ComingSoonItemBinding>(parent, R.layout.layout_reward_soon_item)
        binding.setNotifier(comingSoonCollectionViewModel)
        binding.setImageLoader(comingSoonCollectionViewModel)
        binding.setPresenter(comingSoonCollectionViewModel)
        binding.lifecycleOwner = lifecycleOwner
        return object : BaseViewHolder<ComingSoonInfo>(binding) {
            /**
             * Each card rebinds only by setting the item on its binding, so a null item is passed
             * straight through.
             */
            override fun bind(item: ComingSoonInfo?) = binding.setComingSoonInfo(item)
        }
    }

    /**
     * The header holder has no bind of its own and depends on the view model set in
     * createViewHolder.
     */
    private class ComingSoonViewHolder(
        binding: ItemCardBinding
    ) : BaseViewHolder<ComingSoonInfo>(binding)
}
