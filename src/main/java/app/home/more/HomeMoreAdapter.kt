/*
 * Shows the home "more" menu as one RecyclerView list of MoreMenuViewType rows. getItemViewType
 * passes each item's own type number to onCreateViewHolder, which inflates a matching data-binding
 * layout, gives it the shared view model and wraps it in one of the inner holders.
 * onBindViewHolder then hands the item to that holder's bind. Contact and grid rows each hold a
 * nested BindingListAdapter whose per-row callbacks attach the same view model. Every bind ends
 * with executePendingBindings, so new values reach the views at once rather than on a later frame.
 */
package app.home.more

import app.binding.ContactBinding
import app.binding.HomeMoreBinding
import app.binding.HomeMoreBinding2
import app.binding.HomeMoreBinding3
import app.binding.HomeMoreBinding5
import app.binding.HomeMoreGridBinding
import app.binding.HomeMoreItemBinding2
import app.binding.HomeMoreMenuBinding
import app.binding.HomeMoreMenuBinding2
import app.binding.MoreMenuBinding
import app.binding.TextBinding
import app.binding.inflate
import app.ui.base.BindingListAdapter

import app.ui.holder.BaseViewHolder

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.MoreContactMenu
import com.lornera.wadiz.network.dto.MoreGridMenuItem
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel.MoreMenuViewType
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel.MoreMenuViewType.MoreContact
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel.MoreMenuViewType.MoreExpand
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel.MoreMenuViewType.MoreFooter
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel.MoreMenuViewType.MoreGrid
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel.MoreMenuViewType.MoreSectionHeader
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel.MoreMenuViewType.MoreSingle
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel.MoreMenuViewType.MoreSubCommon
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel.MoreMenuViewType.MoreSubSNS
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel.MoreMenuViewType.MoreSubTextWithEmail

/**
 * viewmodel is shared by every holder and nested adapter; lifecycle may be null and only grid rows
 * use it.
 */
class HomeMoreAdapter(
    private val viewmodel: HomeMoreViewModel,
    private val lifecycle: LifecycleOwner?
) : ListAdapter<MoreMenuViewType, BaseViewHolder<MoreMenuViewType>>(DIFF_CALLBACK) {

    companion object {
        const val SPAN_COUNT = 8

        /**
         * Rows match by id, so an item with an unchanged id is treated as the same row, moved or
         * updated. Contents are compared with ==, so what counts as changed rests on
         * MoreMenuViewType's equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MoreMenuViewType>() {
            override fun areItemsTheSame(oldItem: MoreMenuViewType, newItem: MoreMenuViewType) =
                oldItem.id == newItem.id

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: MoreMenuViewType,
                newItem: MoreMenuViewType,
            ) = oldItem == newItem
        }

    }

    /**
     * Widens the Int id to Long; RecyclerView only reads this when stable ids are turned on.
     */
    override fun getItemId(position: Int) = getItem(position).id.toLong()

    /**
     * The item's type field is the view type, so it has to be one of the numbers in
     * onCreateViewHolder. For example, an item whose type is 404 gets a GridViewHolder.
     */
    override fun getItemViewType(position: Int) = getItem(position).type

    override fun onBindViewHolder(holder: BaseViewHolder<MoreMenuViewType>, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<MoreMenuViewType> =
        when (viewType) {
            // Type 0 and any number not listed below, through the else branch, both build the
            // single-menu row.
            0 -> {
                val binding = parent.inflate<HomeMoreMenuBinding>(R.layout.layout_home_more_single_menu)
                binding.viewModel = viewmodel
                SingleViewHolder(binding)
            }

            1 -> {
                val binding = parent.inflate<HomeMoreBinding>(R.layout.layout_home_more_expandable_menu)
                binding.menuItem = viewmodel
                binding.let(::ExpandViewHolder)
            }

            // The grid binding gets the lifecycle owner so LiveData used in its layout can
            // refresh; the same owner is later passed to the nested grid adapter.
            404 -> {
                val binding = parent.inflate<HomeMoreGridBinding>(R.layout.layout_home_more_grid_menu)
                binding.lifecycleOwner = lifecycle
                binding.let { GridViewHolder(it, lifecycle) }
            }

            2 -> {
                parent.inflate<ContactBinding>(R.layout.layout_home_more_header).run {
                    viewModel = this@HomeMoreAdapter.viewmodel
                    ContactViewHolder(this)
                }
            }

            3 -> {
                parent.inflate<HomeMoreBinding2>(R.layout.layout_home_more_footer).run {
                    viewModel = this@HomeMoreAdapter.viewmodel
                    FooterViewHolder(this)
                }
            }

            4 -> {
                // The section header is the only row built without the view model, since it only
                // shows a title.
                val binding = parent.inflate<TextBinding>(R.layout.layout_home_more_category_header)
                binding.let { SectionHeaderViewHolder(it) }
            }

            10 -> {
                parent.inflate<HomeMoreMenuBinding2>(R.layout.layout_home_more_sub_common_menu).run {
                    viewModel = this@HomeMoreAdapter.viewmodel
                    SubCommonViewHolder(this)
                }
            }

            12 -> {
                parent.inflate<HomeMoreBinding3>(R.layout.layout_home_more_sub_sns_menu).run {
                    viewModel = this@HomeMoreAdapter.viewmodel
                    SubSnsViewHolder(this)
                }
            }

            11 -> {
                parent.inflate<MoreMenuBinding>(R.layout.layout_home_more_sub_text_with_email_menu).run {
                    viewModel = this@HomeMoreAdapter.viewmodel
                    SubTextWithEmailViewHolder(this)
                }
            }

            else -> {
                val binding = parent.inflate<HomeMoreMenuBinding>(R.layout.layout_home_more_single_menu)
                binding.viewModel = viewmodel
                SingleViewHolder(binding)
            }
        }

    /**
     * Per-row callback for the contact list's nested adapter. It attaches the view model only when
     * the row binding is a HomeMoreBinding5 and does nothing for any other binding or null.
     */
    private fun bindContactMenu(contactMenuBinding: ViewDataBinding?, position: Int) {
        (contactMenuBinding as? HomeMoreBinding5)?.run {
            viewModel = this@HomeMoreAdapter.viewmodel
        }
    }

    /**
     * Per-row callback for the grid's nested adapter. It sets the view model only on
     * HomeMoreItemBinding2 rows.
     */
    private fun bindGridItem(vbinding: ViewDataBinding?, position: Int) {
        (vbinding as? HomeMoreItemBinding2)?.run {
            viewModel = this@HomeMoreAdapter.viewmodel
        }
    }

    inner class ContactViewHolder(
        private val binding: ContactBinding
    ) : BaseViewHolder<MoreMenuViewType>(binding) {
        /**
         * A fresh nested adapter is built on every bind, so no list state carries over from an
         * earlier item. If the item is not a MoreContact, menu is null and null is submitted,
         * which ListAdapter shows as an empty list.
         */
        override fun bind(item: MoreMenuViewType?) {
            val menu = (item as? MoreContact)?.menu
            binding.menu = menu
            binding.recyclerView.adapter = BindingListAdapter<MoreContactMenu>(
                resid = R.layout.item_home_more_contact_menu,
                viewModel = viewmodel,
                viewDataBindingCallback = ::bindContactMenu
            ).apply {
                submitList(menu?.contactMenus)
            }
            binding.executePendingBindings()
        }
    }

    inner class ExpandViewHolder(
        private val binding: HomeMoreBinding
    ) : BaseViewHolder<MoreMenuViewType>(binding) {
        override fun bind(item: MoreMenuViewType?) {
            binding.setMoreExpand(item as? MoreExpand)
            binding.executePendingBindings()
        }
    }

    inner class FooterViewHolder(
        private val binding: HomeMoreBinding2
    ) : BaseViewHolder<MoreMenuViewType>(binding) {
        /**
         * When the item is not a MoreFooter or its footer is null, none of the three texts is set,
         * so they keep whatever an earlier bind left in this recycled holder.
         */
        override fun bind(item: MoreMenuViewType?) {
            (item as? MoreFooter)?.footer?.let { footer ->
                binding.setFirstText(footer.footer1)
                // footer2 is used as a format pattern, with the app version as its one argument; a
                // single %s in it is replaced by that version string.
                binding.setSecondText(String.format(footer.footer2, viewmodel.getAppVersion()))
                // Only the text before the first line break is shown: "a\nb" becomes "a". A null
                // footer3 passes null.
                binding.setThirdText(footer.footer3?.split("\n")?.first())
            }
            binding.executePendingBindings()
        }
    }

    inner class GridViewHolder(
        private val binding: HomeMoreGridBinding,
        private val lifecycle: LifecycleOwner?
    ) : BaseViewHolder<MoreMenuViewType>(binding) {

        override fun bind(item: MoreMenuViewType?) {
            // grid is set first because the submitList call below reads its menus back from the
            // binding.
            binding.grid = item as? MoreGrid
            // The inner adapter is set only once per holder. Every bind submits the current
            // grid's menus.
            if (binding.recyclerView.adapter == null) {
                binding.recyclerView.adapter = BindingListAdapter<MoreGridMenuItem>(
                    resid = R.layout.item_home_more_grid,
                    viewModel = viewmodel,
                    viewDataBindingCallback = ::bindGridItem
                ).apply {
                    // The nested adapter gets the same lifecycle owner as the outer grid binding.
                    viewLifecycleOwner = lifecycle
                }
            }
            @Suppress("UNCHECKED_CAST")
            val gridAdapter = binding.recyclerView.adapter as? BindingListAdapter<MoreGridMenuItem>
            // The adapter is reused across binds, so this submit is diffed against the previous
            // grid's menus. A non-grid item submits null and empties the list.
            gridAdapter?.submitList(binding.grid?.menus)
            binding.executePendingBindings()
        }
    }

    inner class SectionHeaderViewHolder(
        private val binding: TextBinding
    ) : BaseViewHolder<MoreMenuViewType>(binding) {
        override fun bind(item: MoreMenuViewType?) {
            // A non-header item or a null title shows an empty string rather than null.
            val header = (item as? MoreSectionHeader)?.title ?: ""
            binding.setText(header)
            binding.executePendingBindings()
        }
    }

    inner class SingleViewHolder(
        private val binding: HomeMoreMenuBinding
    ) : BaseViewHolder<MoreMenuViewType>(binding) {
        override fun bind(item: MoreMenuViewType?) {
            // A mismatched item type binds null instead of throwing. The same holds for every
            // `as?` cast in the holders below.
            binding.menu = item as? MoreSingle
            binding.executePendingBindings()
        }
    }

    inner class SubCommonViewHolder(
        private val binding: HomeMoreMenuBinding2
    ) : BaseViewHolder<MoreMenuViewType>(binding) {
        override fun bind(item: MoreMenuViewType?) {
            // The item is bound only when it is a MoreSubCommon.
            binding.setMoreSubCommon(item as? MoreSubCommon)
            binding.executePendingBindings()
        }
    }


    inner class SubSnsViewHolder(
        private val binding: HomeMoreBinding3
    ) : BaseViewHolder<MoreMenuViewType>(binding) {
        override fun bind(item: MoreMenuViewType?) {
            // The binding receives null unless the item is a MoreSubSNS.
            binding.subSns = item as? MoreSubSNS
            binding.executePendingBindings()
        }
    }


    inner class SubTextWithEmailViewHolder(
        private val binding: MoreMenuBinding
    ) : BaseViewHolder<MoreMenuViewType>(binding) {
        override fun bind(item: MoreMenuViewType?) {
            // Only a MoreSubTextWithEmail item reaches this binding; any other item sets null.
            binding.setMenuItem(item as? MoreSubTextWithEmail)
            binding.executePendingBindings()
        }
    }
}
