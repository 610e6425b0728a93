/*
 * Shows a fixed list of store product tags. Each tag is a pair of an optional drawable resource id
 * and a string resource id for its title. Every row inflates item_store_product_tag, and its
 * holder places the icon to the left of the text.
 */
package com.lornera.wadiz.view.main.store

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingInflater
import app.binding.SingleTextBinding3
import com.lornera.wadiz.R

class StoreItemAdapter(private val items: List<Pair<Int?, Int>>) :
    RecyclerView.Adapter<StoreItemAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = BindingInflater.inflate<SingleTextBinding3>(parent, R.layout.item_store_product_tag)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // first is the drawable id and second is the title string id.
        holder.bind(items[position].first, items[position].second)
    }

    override fun getItemCount() = items.size

    class ItemViewHolder(private val binding: SingleTextBinding3) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(drawableId: Int?, titleId: Int) = with(binding) {
            // When drawableId is null, the text view's compound drawables are cleared.
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableId ?: 0, 0, 0, 0)
            textView.text = textView.context.getString(titleId)
            // Applies pending bindings right away, so a recycled row shows its new content before
            // it is laid out.
            binding.executePendingBindings()
        }
    }
}
