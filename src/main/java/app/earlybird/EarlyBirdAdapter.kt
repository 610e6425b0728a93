/*
 * Shows a list of EarlyBirdItem rows in a RecyclerView using two layouts, chosen by each item's
 * own viewType: view type 0 gets the startup-success header layout, and any other value gets the
 * package-card layout. getItemViewType reads the item, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder passes the item to the holder. Each package card contains a nested
 * vertical list of description strings, which DescAdapter drives.
 */
package app.earlybird

import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.binding.BindingInflater
import app.binding.IconTextBinding
import app.binding.StartupSuccessBinding
import app.binding.TitleSubtitleBinding2
import com.lornera.wadiz.R
import com.lornera.wadiz.model.startup.StartupSuccessPackageModel
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem
import app.ui.holder.BaseViewHolder
import talnotec.TalnoTecViewModel

class EarlyBirdAdapter(
    private val viewModel: TalnoTecViewModel,
    private val datas: List<EarlyBirdItem>
): RecyclerView.Adapter<BaseViewHolder<EarlyBirdItem>>()
{
    override fun onBindViewHolder(holder: BaseViewHolder<EarlyBirdItem>, position: Int) {
        holder.bind(datas[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<EarlyBirdItem> {
        // Only 0 selects the title holder. Any other value, such as 1 or 5, falls through to the
        // project holder.
        if (viewType == 0) {
            val bindingItem = BindingInflater.inflate<TitleSubtitleBinding2>(parent, R.layout.layout_startup_success_package_item_header)
            return TitleViewHolder(bindingItem)
        } else {
            val bindingProject = BindingInflater.inflate<StartupSuccessBinding>(parent, R.layout.layout_startup_success_package_item)
            // The view model is set on the binding once, when the holder is created, and not again
            // on later binds.
            bindingProject.setAdapter(viewModel)
            return ProjectViewHolder(bindingProject)
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type comes from the item itself, so the values in datas must match the branches in
        // onCreateViewHolder.
        return datas[position].viewType
    }

    inner class TitleViewHolder(binding: TitleSubtitleBinding2) :
        BaseViewHolder<EarlyBirdItem>(binding) {}

    inner class ProjectViewHolder(private val binding: StartupSuccessBinding) :
        BaseViewHolder<EarlyBirdItem>(binding) {

        override fun bind(item: EarlyBirdItem?) {
            // Items that are not StartupSuccessPackageModel leave the holder showing whatever it
            // was last bound to.
            if (item is StartupSuccessPackageModel) {
                binding.setPackageModel(item)
                // OR-ing the strike-through flag into the existing flags keeps the other paint
                // flags, and it has no further effect on repeated binds.
                binding.label1.paintFlags = binding.label1.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                // Every bind creates a new layout manager and DescAdapter, replacing those of the
                // item the recycled holder showed before.
                binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
                binding.recyclerView.adapter = DescAdapter(item.descs)

                // Applies the binding now instead of on the next frame, so the row is measured
                // with its new content.
                binding.executePendingBindings()
            }
        }
    }

    inner class DescViewHolder(private val binding: IconTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindDesc(desc: String) {
            binding.textView.text = desc
            binding.executePendingBindings()
        }
    }

    /**
     * Shows one row per description string with a single view type. An empty list shows no rows.
     */
    inner class DescAdapter(private val descs: List<String>): RecyclerView.Adapter<DescViewHolder>() {
        override fun onBindViewHolder(holder: DescViewHolder, position: Int) {
            holder.bindDesc(descs[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescViewHolder {
            return DescViewHolder(BindingInflater.inflate(parent, R.layout.layout_success_package_desc_item))
        }

        override fun getItemCount(): Int {
            return descs.size
        }
    }
}
