package app.ui.base

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.holder.BaseViewHolder

/**
 * List adapter over one kind of [BaseViewHolder]: a subclass makes the holder, the adapter binds each
 * item with its position. With [isUseDiffUtil] a new list is compared item by item (equals); without
 * it every item counts as changed.
 */
abstract class BaseListAdapter<T : Any, VH : BaseViewHolder<T>>(
    val viewModel: Any?,
    val keyboardManageHandler: Any? = null,
    isUseDiffUtil: Boolean = false,
    val lifecycleOwner: LifecycleOwner? = null,
) : ListAdapter<T, VH>(object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = isUseDiffUtil && oldItem == newItem

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = isUseDiffUtil && oldItem == newItem
}) {

    abstract fun createViewHolder(parent: ViewGroup): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = createViewHolder(parent)

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun getItemId(position: Int): Long = position.toLong()
}
