/*
 * RecyclerView adapter for startup category filter rows. Each row's binding gets the view model as
 * its action handler when it is created and the category model when it is bound. updateData
 * replaces the backing list in place and redraws every row.
 */
package app.list.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogButtonsBinding
import app.binding.BindingInflater
import app.startup.StartUpMainViewModel
import app.startup.StartupMainCategoryModel
import app.ui3.setVisible
import com.lornera.wadiz.R

class FilterAdapter(
    private val viewModel: StartUpMainViewModel,
    private val data: MutableList<StartupMainCategoryModel>,
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = BindingInflater.inflate<DialogButtonsBinding>(parent, R.layout.layout_startup_filter_category_item)
        // This is set once per holder rather than on each bind, because every row shares the same
        // view model.
        binding.setAction(viewModel)
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class FilterViewHolder(private val binding: DialogButtonsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StartupMainCategoryModel) {
            binding.setStatus(item)
            // The badge shows only when the item's value pair has "recommend" as its second
            // element and the logged-in flag is true, so a recommend item stays hidden while
            // logged out.
            binding.tvFilterNewBadge.setVisible(item.value.second == "recommend" && viewModel.getLoggedIn().get())
            // Applies the bindings now so a recycled row shows the new item in this frame.
            binding.executePendingBindings()
        }

    }

    fun updateData(data: List<StartupMainCategoryModel>) {
        // Because the constructor's list is mutated, passing that same list back in would clear it
        // before the copy and leave it empty.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
