/*
 * RecyclerView adapter for the startup category items of one ElementType. Every row binding gets
 * the same screen object and type when it is created, while CategoryViewHolder binds the
 * per-position model. updateData swaps the contents of the constructor's list and refreshes every
 * row.
 */
package app.list.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleBinding3
import app.binding.BindingInflater
import app.startup.element.CategoryAdapterModel
import app.startup.element.CategoryViewHolder
import app.startup.element.ElementType
import app.toolbar2.ToolbarBaseScreen
import com.lornera.wadiz.R

class TypeAdapter2(
    private val viewModel: ToolbarBaseScreen,
    private val type: ElementType,
    private val data: MutableList<CategoryAdapterModel>,
) : RecyclerView.Adapter<CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = BindingInflater.inflate<TitleBinding3>(parent, R.layout.layout_startup_category_item)
        // The screen and type are fixed for the whole adapter, so they are set once at inflation
        // instead of on each bind.
        binding.setContentModel(viewModel)
        binding.setDetailModel(type)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun updateData(data: List<CategoryAdapterModel>) {
        this.data.clear()
        this.data.addAll(data)
        // notifyDataSetChanged rebinds all rows without animations, which also covers an empty
        // replacement list.
        notifyDataSetChanged()
    }

}
