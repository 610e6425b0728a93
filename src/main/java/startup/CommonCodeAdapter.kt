/*
 * Shows StartupBaseCommonCodeModel entries in a RecyclerView, with the first position used as a
 * header row. Every row binding is given the shared StartUpMainViewModel. replaceData swaps the
 * whole list in place and redraws every row.
 */
package startup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingInflater
import app.binding.CommonCodeBinding
import app.startup.StartUpMainViewModel
import com.lornera.wadiz.R
import com.lornera.wadiz.model.startup.StartupBaseCommonCodeModel

class CommonCodeAdapter(
    private val viewModel: StartUpMainViewModel,
    private val items: MutableList<StartupBaseCommonCodeModel>
) : RecyclerView.Adapter<CommonCodeAdapter.CodeViewHolder>() {

    // Position 0 is rendered as the header row.
    override fun onBindViewHolder(holder: CodeViewHolder, position: Int) {
        if (position == 0) {
            holder.bind(null, true)
        } else {
            // The index equals the position, so items[0] is never bound. With 3 items, the rows
            // are the header, items[1] and items[2].
            holder.bind(items[position], false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CodeViewHolder =
        CodeViewHolder(BindingInflater.inflate<CommonCodeBinding>(parent, R.layout.layout_startup_selected_filter_category_item).also {
            it.setItem(viewModel)
        })

    fun replaceData(data: List<StartupBaseCommonCodeModel>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    inner class CodeViewHolder(private val binding: CommonCodeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StartupBaseCommonCodeModel?, isHeader: Boolean) {
            if (!isHeader) {
                binding.setEnabled(false)
                binding.setCommonCode(item)
            } else {
                binding.setEnabled(true)
            }
            // Applies pending bindings right away so the row shows its new values before the next
            // frame, then asks the label to measure again for its new content.
            binding.executePendingBindings()
            binding.label.requestLayout()
        }
    }
}
