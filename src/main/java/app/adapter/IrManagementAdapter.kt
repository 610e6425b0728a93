/*
 * Shows IrManagementModel entries in a RecyclerView using one row layout, with each row bound to
 * its model and to the shared IrManagementListener passed in. ListAdapter diffs submitted lists
 * with UI_DIFF, which identifies rows by reqNo and rebinds only those whose models are no longer
 * equal.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.holder.BaseViewHolder
import com.lornera.wadiz.R
import com.lornera.wadiz.model.startup.IrManagementModel
import app.binding.IrManagementBinding
import app.binding.inflate
import startup.IrManagementListener

class IrManagementAdapter(private val viewModel: IrManagementListener) : ListAdapter<IrManagementModel, BaseViewHolder<IrManagementModel>>(UI_DIFF) {

    /**
     * The id is the model's reqNo, so a row keeps its id across list updates as long as reqNo
     * values are unique.
     */
    override fun getItemId(position: Int): Long = getItem(position).reqNo

    override fun onBindViewHolder(holder: BaseViewHolder<IrManagementModel>, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<IrManagementModel> {
        // The listener is set once when the holder is created, because it is the same for every
        // row; only the model changes on bind.
        val binding = parent.inflate<IrManagementBinding>(R.layout.layout_ir_manage_reply).apply { setViewModel(viewModel) }
        return IrManagementViewHolder(binding)
    }

    inner class IrManagementViewHolder(private val binding: IrManagementBinding) : BaseViewHolder<IrManagementModel>(binding) {
        override fun bind(item: IrManagementModel?) {
            // A null item leaves the row as it was last bound.
            if (item != null) {
                binding.setModel(item)
                binding.executePendingBindings()
            }
        }
    }

    companion object {
        private val UI_DIFF: DiffUtil.ItemCallback<IrManagementModel> = object : DiffUtil.ItemCallback<IrManagementModel>() {
            override fun areItemsTheSame(oldItem: IrManagementModel, newItem: IrManagementModel): Boolean {
                // Matching by reqNo lets DiffUtil report moves and in-place changes rather than a
                // removal plus an insertion.
                return oldItem.reqNo == newItem.reqNo
            }

            override fun areContentsTheSame(oldItem: IrManagementModel, newItem: IrManagementModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}
