/*
 * Items count as the same when their diff() keys are equal; contents count as unchanged when
 * equals holds.
 */
package app.ui.base

import androidx.recyclerview.widget.DiffUtil

class DiffCallback<DT : DiffableItem<*>> : DiffUtil.ItemCallback<DT>() {
    override fun areItemsTheSame(oldItem: DT, newItem: DT): Boolean =
        oldItem.diff() == newItem.diff()

    override fun areContentsTheSame(oldItem: DT, newItem: DT): Boolean =
        oldItem == newItem
}
