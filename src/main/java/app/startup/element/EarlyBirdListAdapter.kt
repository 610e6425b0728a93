/*
 * Shows an ordered list of investment history rows below a header button, backed by a list the
 * caller supplies through setDataList. Each item's viewType picks its holder. Pressing a row's
 * icon asks dragStartListener to start a drag. onItemMoved, the ItemMoveListener callback,
 * reorders that same list and tells RecyclerView about the move.
 */
package app.startup.element

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonBinding
import app.binding.InvestmentHistoryItemBinding2
import app.binding.inflate
import app.hilt.view.AttractInvestmentViewModel
import app.hilt.view.InquiryInvestment as InvestmentHistoryItem
import app.reorder.DragStartListener
import app.reorder.ItemMoveListener
import app.reorder.SelectionListener
import com.lornera.wadiz.R
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem
import app.ui.holder.BaseViewHolder

class EarlyBirdListAdapter(
    val viewModel: AttractInvestmentViewModel,
    val dragStartListener: DragStartListener
) : RecyclerView.Adapter<BaseViewHolder<EarlyBirdItem>>(), ItemMoveListener {
    /**
     * Must be set through setDataList before RecyclerView asks for the count, because until then
     * any read throws UninitializedPropertyAccessException.
     */
    private lateinit var dataList: MutableList<EarlyBirdItem>

    fun setDataList(dataList: MutableList<EarlyBirdItem>) {
        // Keeps the caller's list itself, not a copy, so later reorders show up in the caller's
        // list and getDataList returns that same object.
        this.dataList = dataList
        notifyDataSetChanged()
    }

    /**
     * Reorders the backing list in place, then reports the original positions to RecyclerView.
     * Example: moving from 1 to 4 removes index 1, then inserts the item
     * at index 4.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        val movedItem = dataList.removeAt(fromPosition)
        dataList.add(toPosition, movedItem)
        notifyItemMoved(fromPosition, toPosition)
    }

    fun getDataList(): MutableList<EarlyBirdItem> = dataList

    override fun onBindViewHolder(holder: BaseViewHolder<EarlyBirdItem>, position: Int) {
        // The header draws only from viewModel, so its list item is never read here.
        if (holder is HeaderViewHolder) {
            holder.bindHeader()
            return
        } else {
            holder.bind(dataList[position])
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int {
        // The type comes from each item, so the list has to hold an item with viewType 0 wherever
        // the header should appear.
        return dataList[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<EarlyBirdItem> {
        // View type 0 is the header button; every other type is a history row
        return if (viewType == 0) {
            val binding = parent.inflate<ButtonBinding>(R.layout.layout_startup_add_invest_item)
            HeaderViewHolder(binding)
        } else {
            val binding = parent.inflate<InvestmentHistoryItemBinding2>(R.layout.layout_startup_attract_investment_item)
            ItemViewHolder(binding)
        }
    }

    inner class HeaderViewHolder(private val binding: ButtonBinding) :
        BaseViewHolder<EarlyBirdItem>(binding) {
        fun bindHeader() {
            binding.setViewModel(viewModel)
            binding.executePendingBindings()
        }
    }

    inner class ItemViewHolder(private val binding: InvestmentHistoryItemBinding2) :
        BaseViewHolder<EarlyBirdItem>(binding), SelectionListener {

        // Starts a drag as soon as the handle is pressed; the touch is not consumed
        private fun onDragHandleTouch(
            adapter: EarlyBirdListAdapter,
            holder: ItemViewHolder,
            view: View,
            event: MotionEvent
        ): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                adapter.dragStartListener.onStartDrag(holder)
            }
            return false
        }

        /**
         * SelectionListener requires both callbacks, but they do nothing for these rows.
         */
        override fun onSelectionCleared() = Unit

        override fun onSelectionChanged() = Unit

        override fun bind(item: EarlyBirdItem?) {
            // Items that are not InvestmentHistoryItem leave the row unbound, so it keeps whatever
            // a recycled view showed before.
            if (item is InvestmentHistoryItem) {
                val model = item.history
                binding.setViewModel(viewModel)
                binding.setInvestmentHistory(model)
                // This is set on every bind and replaces the listener left from the holder's
                // previous item.
                binding.iconImage.setOnTouchListener { view, event ->
                    onDragHandleTouch(this@EarlyBirdListAdapter, this, view, event)
                }
                binding.executePendingBindings()
            }
        }
    }

}
