/*
 * Shows added elements through a ListAdapter that diffs each submitted list with the callback
 * below. Every row's binding gets the same ScreenDataBinder and MemberCategory once, when the
 * holder is created. Binding a row then supplies only its AddElementModel.
 */
package app.startup.element

import app.binding.ActionButtonsBinding
import app.binding.BindingInflater
import app.toolbar2.ScreenDataBinder

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lornera.wadiz.R

class ElementListAdapter (private val viewModel: ScreenDataBinder, private val elementType: MemberCategory):
    ListAdapter<AddElementModel, ElementListAdapter.ElementViewHolder>(object : DiffUtil.ItemCallback<AddElementModel>() {
        /**
         * Rows are matched by id, so a changed title on the same id counts as an update of that
         * row and not a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: AddElementModel, newItem: AddElementModel): Boolean {
            return oldItem.id == newItem.id
        }
        override fun areContentsTheSame(oldItem: AddElementModel, newItem: AddElementModel): Boolean {
            // Data-class equality compares both id and title.
            return oldItem == newItem
        }
    }) {

    // RecyclerView uses this id only when stable ids are enabled on the adapter.
    override fun getItemId(position: Int): Long = getItem(position).id.toLong()

    override fun onBindViewHolder(holder: ElementViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementViewHolder {
        val binding = BindingInflater.inflate(parent, R.layout.layout_startup_added_element) as ActionButtonsBinding
        // These values are the same for every row, so they are set here once per holder and not on
        // each bind.
        binding.setActionModel(viewModel)
        binding.setSecondViewModel(elementType)
        return ElementViewHolder(binding)
    }

    inner class ElementViewHolder(private val binding: ActionButtonsBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(data: AddElementModel, position: Int){
            binding.setFirstViewModel(data)
            binding.executePendingBindings()
        }
    }
}
