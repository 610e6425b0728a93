/*
 * Lists IR preview tiles and an add tile from a mutable list handed in at construction, and picks
 * a preview or toggle layout from each item's viewType. Both layouts are wired to the same
 * IrUploadViewModel when they are created. updateItems refills the list and then redraws
 * everything.
 */
package app.startup.element

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.inflate
import app.binding.IrPreviewBinding3
import app.binding.ToggleBinding
import app.ir.IrUploadViewModel
import com.lornera.wadiz.R
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem
import app.ui.holder.BaseViewHolder

class EarlyBirdSimpleAdapter(
    private val data: MutableList<EarlyBirdItem>,
    private val viewModel: IrUploadViewModel
) : RecyclerView.Adapter<BaseViewHolder<EarlyBirdItem>>() {

    override fun onBindViewHolder(holder: BaseViewHolder<EarlyBirdItem>, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<EarlyBirdItem> {
        // A preview (PreviewItem, view type 1) is a preview row; the add tile (PreviewAddItem, 0) is the toggle
        return if (viewType == 1) {
            val binding = parent.inflate<IrPreviewBinding3>(R.layout.item_square_ir_preview)
            binding.setListener(viewModel)
            DetailViewHolder(binding)
        } else {
            val binding = parent.inflate<ToggleBinding>(R.layout.item_square_ir_preview_no_content)
            binding.setItem(viewModel)
            SummaryViewHolder(binding)
        }
    }

    fun updateItems(data: List<EarlyBirdItem>) {
        // Clears and refills the constructor's list in place, so whoever passed that list in also
        // sees the new contents.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        return data[position].viewType
    }

    inner class SummaryViewHolder(
        private val binding: ToggleBinding
    ) : BaseViewHolder<EarlyBirdItem>(binding) {
        override fun bind(item: EarlyBirdItem?) {
            // A mismatched item is skipped, so the recycled view keeps its old state.
            if (item is IrUploadViewModel.PreviewAddItem) {
                binding.setEnabled(item.isAdd)
                binding.executePendingBindings()
            }
        }
    }

    inner class DetailViewHolder(
        private val binding: IrPreviewBinding3
    ) : BaseViewHolder<EarlyBirdItem>(binding) {
        override fun bind(item: EarlyBirdItem?) {
            // Only PreviewItem carries a preview, and any other item leaves the row untouched.
            if (item is IrUploadViewModel.PreviewItem) {
                binding.setPreview(item.preview)
                binding.executePendingBindings()
            }
        }
    }
}
