package com.lornera.wadiz.server_driven_ui.component

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView

import com.lornera.wadiz.server_driven_ui.component.base.ServerBaseViewComponent
import com.lornera.wadiz.server_driven_ui.custom.ExpandableTextView
import com.lornera.wadiz.server_driven_ui.property.ServerAction
import com.lornera.wadiz.server_driven_ui.property.ServerMargin

import com.lornera.wadiz.server_driven_ui.R

@Keep
data class ServerCustomExpandableComponent(
    // common properties
    override val type: String,
    override val action: ServerAction? = null,
    // specific properties
    // default properties
    val margin: ServerMargin? = null,
    val message: List<String>? = null,
) : ServerBaseViewComponent(type, action) {

    /**
     * Full-width expandable block. The header shows a toggle label and the content lists one row
     * per message string.
     */
    override fun view(context: Context, bundle: Bundle?): View {
        return ExpandableTextView(context).apply {
            this.layoutParams = linearLayoutParams(
                context = context,
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = ViewGroup.LayoutParams.WRAP_CONTENT,
                margin = margin
            )
            // Must run before contentLayout is queried, since the RecyclerView is looked up inside
            // this layout.
            initialize(R.layout.layout_item_recycler_view)
            val expandTv = headerLayout.findViewById<TextView>(R.id.tv_empty).apply {
                text = "쿠폰 안내사항 보기"
            }
            contentLayout.findViewById<RecyclerView>(R.id.rv_empty).apply {
                // A null message list gives an empty adapter, so expanding shows no rows.
                this.adapter = TextAdapter(message ?: emptyList())
            }

            this.setOnClickListener {
                // isExpanded is read before toggle(), so the label is set for the state being
                // entered. A collapsed view shows the collapse label as it opens.
                if (this.expanded) expandTv.text = "쿠폰 안내사항 보기"
                else expandTv.text = "쿠폰 안내사항 접기"
                this.toggle()
            }
        }
    }

    /**
     * A fixed, read-only list adapter. Rows are never added or removed after construction.
     */
    inner class TextAdapter(private val dataSet: List<String>) :
        RecyclerView.Adapter<TextAdapter.ViewHolder>() {

        /**
         * Provide a reference to the type of views that you are using
         * (custom ViewHolder).
         */
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val textView: TextView

            init {
                // item_default_list must contain tv_text, or findViewById returns null here.
                textView = view.findViewById(R.id.tv_text)
            }
        }

        // Create new views (invoked by the layout manager)
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            // Create a new view, which defines the UI of the list item
            val view =
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_default_list, viewGroup, false)

            return ViewHolder(view)
        }

        // Replace the contents of a view (invoked by the layout manager)
        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            // position is always below getItemCount(), so indexing dataSet is in range.
            viewHolder.textView.text = dataSet[position]
        }

        // Return the size of your dataset (invoked by the layout manager)
        override fun getItemCount() = dataSet.size
    }
}
