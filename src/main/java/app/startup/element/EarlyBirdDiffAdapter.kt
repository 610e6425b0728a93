/*
 * Feeds CategoryAdapterModel rows into a RecyclerView, and ListAdapter's DiffUtil works out what
 * changed each time a new list is submitted. Every row's binding gets the same screen model and
 * element type when it is created, and CategoryViewHolder binds each item.
 */
package app.startup.element

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import android.view.ViewGroup
import app.binding.BindingInflater
import app.binding.TitleBinding3
import app.toolbar2.ToolbarBaseScreen
import com.lornera.wadiz.R

class EarlyBirdDiffAdapter(private val viewModel: ToolbarBaseScreen, private val type: ElementType)
    : ListAdapter<CategoryAdapterModel, CategoryViewHolder>(
        object : DiffUtil.ItemCallback<CategoryAdapterModel>() {
            override fun areContentsTheSame(oldItem: CategoryAdapterModel, newItem: CategoryAdapterModel): Boolean {
                return oldItem == newItem
            }

            /**
             * Both callbacks compare with ==, so an item whose fields changed counts as a removal
             * plus an insertion, not an in-place update.
             */
            override fun areItemsTheSame(oldItem: CategoryAdapterModel, newItem: CategoryAdapterModel): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    // The id is the position, so it follows the slot rather than the item.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = BindingInflater.inflate<TitleBinding3>(parent, R.layout.layout_startup_category_item)
        binding.setContentModel(viewModel)
        binding.setDetailModel(type)
        return CategoryViewHolder(binding)
    }

}
