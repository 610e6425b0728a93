/*
 * Builds a full-width ExpandableTextView. Its header shows a Korean "view coupon notes" label, and
 * its content is a RecyclerView listing the message strings, one per row. A click flips the header
 * label and then toggles the expanded state, so the label always names what the next click will
 * do.
 */
package server.component

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lornera.wadiz.server_driven_ui.custom.ExpandableTextView
import layout.element.LayoutElement
import res.IdRes
import res.LayoutRes
import server.model.Action
import server.model.Margin

data class ServerCustomExpandableComponent(
    override val type: String,
    override val action: Action.StartAction?,
    private val margin: Margin? = null,
    private val message: List<String>?
) : LayoutElement(
    type = type,
    action = action,
) {
    override fun createView(context: Context, data: Bundle?): View {
        val expandable = ExpandableTextView(context).apply {
            layoutParams = createLayoutParams(
                context,
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            )
            initialize(LayoutRes.layout_item_recycler_view)
        }

        // The header and content views are looked up inside the layouts that ExpandableTextView
        // exposes after initialize has run.
        val header: TextView = expandable.headerLayout.findViewById(IdRes.tv_empty)
        header.text = "쿠폰 안내사항 보기"

        val content: RecyclerView = expandable.contentLayout.findViewById(IdRes.rv_empty)
        // A null message list gives an empty adapter, so expanding shows no rows.
        val items = message ?: emptyList()
        val adapter = FaqAdapter(items)
        content.adapter = adapter

        expandable.setOnClickListener { view ->
            toggleFaq(expandable, header, view)
        }

        return expandable
    }

    /**
     * isExpanded is read before toggle. A click that collapses sets the "view" label, and a click
     * that expands sets the "fold" label ("접기"), so the text matches the state after the toggle.
     */
    private fun toggleFaq(expandable: ExpandableTextView, header: TextView, view: View?) {
        if (expandable.isExpanded) {
            header.text = "쿠폰 안내사항 보기"
        } else {
            header.text = "쿠폰 안내사항 접기"
        }
        expandable.toggle()
    }

    /**
     * Shows one string per row, inflating item_default_list for each holder and writing the string
     * into its tv_text view.
     */
    inner class FaqAdapter(private val items: List<String>) :
        RecyclerView.Adapter<FaqAdapter.FaqItemViewHolder>() {

        inner class FaqItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Looked up once per holder, so binding a recycled row does not search the view tree
             * again.
             */
            val textView: TextView = view.findViewById(IdRes.tv_text)
        }

        override fun onBindViewHolder(holder: FaqItemViewHolder, position: Int) {
            // position runs from 0 to items.size - 1, matching getItemCount.
            holder.textView.text = items[position]
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqItemViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_default_list, parent, false)
            return FaqItemViewHolder(view)
        }

        override fun getItemCount(): Int = items.size
    }

}
