/*
 * Binds a category model into a row's generated binding and applies it right away.
 */
package app.startup.element

import app.binding.TitleBinding3

import androidx.recyclerview.widget.RecyclerView

class CategoryViewHolder(private val binding: TitleBinding3) : RecyclerView.ViewHolder(binding.root) {
    fun bind(model: CategoryAdapterModel){
        binding.setHeaderModel(model)
        // Applies the pending binding now rather than on the next frame, so a recycled row never
        // shows the previous model's values.
        binding.executePendingBindings()
    }
}
