/*
 * Binds each item to one of two layouts, chosen by the item's itemType, and passes the view model
 * only to expandable items. Calling update swaps the whole list and redraws it.
 */
package faqadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.FaqBindingBase
import app.binding.IrFaqBinding
import com.lornera.wadiz.R
import com.lornera.wadiz.view.startup.management.fragments.faq.IrFaqViewModel

/**
 * The IR FAQ list: a title row per question (tapping it opens or closes its answer through the
 * view model) and, while open, the answer row right below it. Ids are the items' ids.
 */
class FaqAdapter(private val viewModel: IrFaqViewModel) : RecyclerView.Adapter<FaqAdapter.Holder>() {

    private var items: List<IrFaqViewModel.Item> = emptyList()

    fun update(list: List<IrFaqViewModel.Item>) {
        items = list
        // The list is replaced by reference and every row is redrawn, with no diffing.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = items[position].itemType

    override fun getItemId(position: Int) = items[position].itemId.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // View type 0 gets the title layout, and any other type gets the answer layout.
        val layout = if (viewType == 0) R.layout.layout_faq_title_item else R.layout.layout_faq_content_item
        return Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Each cast depends on the item's itemType having inflated a layout whose binding matches
        // the item's class.
        when (val item = items[position]) {
            is IrFaqViewModel.Item.ExpandableItem -> (holder.binding as IrFaqBinding).apply {
                setFaqItem(item)
                setViewModel(viewModel)
            }
            is IrFaqViewModel.Item.LeafItem -> (holder.binding as FaqBindingBase).setFaqItem(item)
        }
        // Binding runs now instead of on the next frame, so a recycled row does not briefly show
        // the previous item.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = items.size

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
