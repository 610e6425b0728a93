/*
 * Shows a reorderable list where view type 0 is a header row bound to the presenter and any other
 * type is a team-member row. submitDataList must be called before RecyclerView asks for counts or
 * rows, because every read goes through the lateinit dataList. Touching a member's profile image
 * starts a drag through dragStartListener. Move callbacks then rearrange dataList in place and
 * notify RecyclerView.
 */
package app.startup.element

import app.ui.holder.BaseViewHolder
import app.binding.BindingInflater
import app.binding.ButtonInputBinding
import app.binding.TeamMemberBinding
import app.reorder.DragStartListener
import app.reorder.ItemMoveListener
import app.reorder.SelectionListener
import app.teammember.InquiryTeamMember
import app.teammember.TeamMemberPresenter

import android.view.MotionEvent
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lornera.wadiz.R
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

class EarlyBirdAdapter(
    val viewModel: TeamMemberPresenter,
    val dragStartListener: DragStartListener
) : RecyclerView.Adapter<BaseViewHolder<EarlyBirdItem>>(), ItemMoveListener  {
    /**
     * This is the caller's own list object, so moves made here also change the list passed to
     * submitDataList.
     */
    lateinit var dataList : MutableList<EarlyBirdItem>
        private set

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // Removing first shifts later indices, so toPosition is the final slot: [A,B,C] moved 0→2
        // gives [B,C] and then [B,C,A].
        val item: EarlyBirdItem = dataList.removeAt(fromPosition)
        dataList.add(toPosition, item)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<EarlyBirdItem> {
        // Only 0 picks the add-member header layout, and every other value falls through to the
        // member layout.
        return if (viewType == 0) {
            val binding = BindingInflater.inflate(parent, R.layout.layout_startup_add_member_item) as ButtonInputBinding
            HeaderViewHolder(binding)
        }else{
            val binding: TeamMemberBinding = BindingInflater.inflate(parent, R.layout.layout_startup_team_member_item) as TeamMemberBinding
            ItemViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each item carries its own view type, so the data decides which rows are headers.
        return dataList[position].viewType
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<EarlyBirdItem>, position: Int) {
        // The header ignores its position's item and binds only the presenter.
        if (holder is HeaderViewHolder){
            holder.bind()
        }else{
            holder.bind(dataList[position])
        }
    }

    /**
     *  TEAM MEMBER VIEWHOLDER
     */

    inner class ItemViewHolder(private val binding: TeamMemberBinding) :
        BaseViewHolder<EarlyBirdItem>(binding), SelectionListener {

        override fun bind(item: EarlyBirdItem?) {
            // Rows are skipped unless the item is a InquiryTeamMember with a non-null member.
            if (item is InquiryTeamMember){
                val model = item.member
                model?.let {
                    binding.setMemberAction(viewModel)
                    binding.setMember(model)
                    // The listener is set again on every bind, replacing the one set when this
                    // holder showed an earlier member.
                    binding.profileImage.setOnTouchListener { view, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            dragStartListener.onStartDrag((this))
                        }
                        // Returning false leaves the touch unconsumed, so the image's other touch
                        // handling still runs after the drag starts.
                        false
                    }
                    binding.executePendingBindings()
                }
            }
        }

        override fun onSelectionChanged() {
        }

        override fun onSelectionCleared() {
        }
    }

    inner class HeaderViewHolder(private val binding: ButtonInputBinding) :
        BaseViewHolder<EarlyBirdItem>(binding){
        fun bind(){
            binding.setItem(viewModel)
            binding.executePendingBindings()
        }
    }

    fun submitDataList(list: MutableList<EarlyBirdItem>){
        this.dataList = list
        // The whole list is swapped, so every row is rebound with no per-item animations.
        notifyDataSetChanged()
    }
}
