/*
 * Shows EarlyBirdItem rows in a RecyclerView, where view type 0 is a header built from a
 * single-text layout and every other type is a request row bound to the adapter's viewModel.
 * onCreateViewHolder picks the holder by view type. onBindViewHolder only flushes bindings for the
 * header and hands the list element to item holders. UI_DIFF tells ListAdapter how to compare the
 * old and new lists submitted to it.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.holder.BaseViewHolder
import com.lornera.wadiz.R
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem
import app.binding.IrManagementBindingBase
import app.binding.SingleTextBinding
import app.binding.inflate
import app.ir.request.IrRequestViewModel
import app.ir.request.IrNewRequestAdapterModel as NewRequestItemModel

class EarlyBirdAdapter(val viewModel: IrRequestViewModel) : ListAdapter<EarlyBirdItem, BaseViewHolder<EarlyBirdItem>>(UI_DIFF) {

    // view type 0 is the header row
    override fun getItemId(position: Int): Long = when {
        // Non-header rows take their stable id from reqNo when the item is an
        // IrNewRequestAdapterModel with non-null data. Otherwise the position is used, so such ids
        // change when rows shift.
        getItemViewType(position) != 0 -> getItem(position)?.let { (it as? NewRequestItemModel)?.data?.reqNo } ?: position.toLong()
        else -> position.toLong()
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onBindViewHolder(holder: BaseViewHolder<EarlyBirdItem>, position: Int) {
        // The header holder gets no item; it only runs its pending bindings.
        when (holder) {
            is HeaderViewHolder -> holder.bindNow()
            else -> holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<EarlyBirdItem> =
            when (viewType) {
                0 -> HeaderViewHolder(parent.inflate<SingleTextBinding>(R.layout.item_server_error_pls_retry))
                else -> ItemViewHolder(parent.inflate<IrManagementBindingBase>(R.layout.layout_ir_manage_request).also { it.setViewModel(viewModel) })
            }

    inner class HeaderViewHolder(private val binding: SingleTextBinding) : BaseViewHolder<EarlyBirdItem>(binding) {
        fun bindNow() = binding.executePendingBindings()
    }

    inner class ItemViewHolder(private val binding: IrManagementBindingBase) : BaseViewHolder<EarlyBirdItem>(binding) {
        override fun bind(item: EarlyBirdItem?) {
            // Items of any other type are ignored, so the holder keeps whatever it was bound to
            // before.
            if (item is NewRequestItemModel) {
                binding.setModel(item.data)
                binding.executePendingBindings()
            }
        }
    }

    companion object {
        private val UI_DIFF: DiffUtil.ItemCallback<EarlyBirdItem> = object : DiffUtil.ItemCallback<EarlyBirdItem>() {
            override fun areItemsTheSame(oldItem: EarlyBirdItem, newItem: EarlyBirdItem): Boolean {
                // Any two items with the same view type count as the same item, so DiffUtil pairs
                // rows by type and then uses areContentsTheSame to decide whether to rebind.
                return oldItem.viewType == newItem.viewType
            }

            // The annotation silences the lint check on the equals call below, which relies on
            // EarlyBirdItem's own equality.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: EarlyBirdItem, newItem: EarlyBirdItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
