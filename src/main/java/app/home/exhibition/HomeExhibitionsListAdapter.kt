/*
 * Adapter for the projects inside one exhibition row. It diffs ProjectSummary lists and binds each
 * one to a data-binding layout wired to the shared ExhibitionViewModel. The outer
 * ExhibitionViewHolder sets exhibitionId and positionLabel and submits lists. Each full bind then
 * combines those values with the item's own position to build the click analytics label and a
 * click trace model. Payload binds skip all of that and only refresh the progress text.
 */
package app.home.exhibition

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingInflater
import app.binding.ProjectSummaryBinding
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.ContentsAnalytics
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.model.ProjectSummary
import com.lornera.wadiz.view.main.home.exhibition.EcommerceExhibitionGaTag
import com.lornera.wadiz.view.main.home.exhibition.ExhibitionViewModel
import app.ext.formatPercent

/**
 * 기획전 Adapter
 */
class HomeExhibitionsListAdapter(private val viewModel: ExhibitionViewModel) : ListAdapter<ProjectSummary, HomeExhibitionsListAdapter.ProjectViewHolder>(DIFF_CALLBACK) {

    /**
     * Both are read at bind time, so items bound after the outer holder reassigns them pick up the
     * new values.
     */
    var positionLabel = ""
    var exhibitionId = ""

    /**
     * The stable id is the project id; stable ids are switched on in ExhibitionViewHolder.create.
     */
    override fun getItemId(position: Int): Long = getItem(position).id

    override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) = holder.bind(getItem(position), position)

    override fun onBindViewHolder(holder: ProjectViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            holder.bind(getItem(position), position)
        } else {
            // Only the first payload is used and it must be a ProjectSummary; further payloads
            // queued for the same item are ignored.
            holder.bindProgress(
                progress = (payloads[0] as ProjectSummary).progress,
                isFunding = (payloads[0] as ProjectSummary).isFunding
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
        val binding: ProjectSummaryBinding = BindingInflater.inflate(parent, R.layout.item_home_exhibition_list)
        with(binding) {
            setContents(viewModel)
            setListener(viewModel)
            return ProjectViewHolder(this)
        }
    }

    inner class ProjectViewHolder(private val binding: ProjectSummaryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(projectSummary: ProjectSummary, position: Int) {
            with(binding) {
                // Worked label: exhibitionId 12, positionLabel 3 and position 0 give
                // collection12-3_0.
                setAnalytics(ContentsAnalytics("contents_home_click", "collection" + exhibitionId + "-" + positionLabel + "_" + position))
                setSummary(projectSummary)
                setListener(viewModel)

                var traceModel: TraceModel =
                    EcommerceExhibitionGaTag().purchaseAction("click")
                            .purchaseLabel("기획전")
                            .purchaseId(projectSummary.id.toString())
                            .purchaseName(projectSummary.title)
                            .purchasePosition(layoutPosition.toString())
                            .toTraceModel()
                setTrace(traceModel)
                executePendingBindings()
            }
        }

        fun bindProgress(progress: Long, isFunding: Boolean) {
            // A progress of -1 or lower leaves bodyText untouched, both text and visibility.
            // Otherwise it shows the formatted percent while funding and a fixed label when not.
            if (progress > -1) {
                with(binding.bodyText) {
                    text = if (isFunding) progress.formatPercent() else "오픈예정"
                    visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ProjectSummary> = object : DiffUtil.ItemCallback<ProjectSummary>() {
            override fun areItemsTheSame(oldItem: ProjectSummary, newItem: ProjectSummary): Boolean {
                // Identity needs both isReward and id to match, so the same id across the two
                // isReward values counts as two different items.
                return oldItem.isReward == newItem.isReward && oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ProjectSummary, newItem: ProjectSummary): Boolean {
                // Relies on ProjectSummary equality, and getChangePayload is not overridden. Any
                // differing field therefore leads to a full rebind with no payload.
                return oldItem == newItem
            }
        }
    }
}
