package app.ui.holder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder over a data-binding row. Adapters bind an item with or without its position; a holder
 * overrides the form it needs, and the positional form falls back to the plain one.
 */
abstract class BaseViewHolder<T>(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    open fun bind(item: T?) {}

    open fun bind(item: T?, position: Int) {
        bind(item)
    }
}
