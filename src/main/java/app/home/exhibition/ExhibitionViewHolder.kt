/*
 * Binds one exhibition row of the home list: it shows the exhibition through its data binding and
 * feeds the exhibition's projects to a nested RecyclerView driven by HomeExhibitionsListAdapter.
 * create builds the holder and wires that adapter once. Later bind calls only submit new projects
 * and set the adapter's exhibitionId and positionLabel, which the inner holders read when building
 * click analytics. notifyProjectsChanged is the partial-update path: it resubmits the projects and
 * notifies each one with itself as payload, which the inner adapter turns into a progress-only
 * rebind. getTraces reports impressions for whatever list the inner adapter currently holds.
 */
package app.home.exhibition

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.BaseViewHolder
import app.binding.BindingInflater
import app.binding.ExhibitionBinding
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.toImpressionTraceModels
import com.lornera.wadiz.ext.setupLinearLayout
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem
import com.lornera.wadiz.view.main.home.exhibition.EcommerceExhibitionImpressionGaTag
import com.lornera.wadiz.view.main.home.exhibition.ExhibitionViewModel
import com.lornera.wadiz.view.main.home.exhibition.ExhibitionItem
import app.decoration.BoxSpacingDecoration
import share.widget.TraceProvider
import app.ext.dpToPxInt
import app.ext.lastPathSegmentWithPrefix

class ExhibitionViewHolder(private val binding: ExhibitionBinding) : BaseViewHolder<EarlyBirdItem>(binding), TraceProvider {

    /**
     * Relies on create having installed a HomeExhibitionsListAdapter on the nested list; the cast
     * throws otherwise.
     */
    override fun getTraces(): List<TraceModel> {
        return (binding.list.adapter as HomeExhibitionsListAdapter).run {
            currentList.toImpressionTraceModels(EcommerceExhibitionImpressionGaTag())
        }
    }

    override fun bind(item: EarlyBirdItem?, position: Int) {
        // Items that are not an ExhibitionItem are ignored, so the row keeps its previous
        // contents.
        if (item is ExhibitionItem) {
            binding.setExhibition(item.exhibition)
            with(
                binding.list.adapter as HomeExhibitionsListAdapter
            ) {
                submitList(item.exhibition.projects)
                // A null link or a null result falls back to an empty id, so the inner click label
                // still forms, e.g. collection-3_0 for item 0 in row 3.
                exhibitionId = item.exhibition.link?.lastPathSegmentWithPrefix("-")
                    ?: ""
                // The outer row position as text; together with exhibitionId it prefixes each
                // inner item's click label.
                positionLabel = position.toString()
            }
            // Flushes the binding now so the row is measured with the new exhibition in this pass
            // rather than a later frame.
            binding.executePendingBindings()
        }
    }

    fun notifyProjectsChanged(item: ExhibitionItem) {
        with(
            binding.list
        ) {
            val adapter = adapter as HomeExhibitionsListAdapter

            // notifying while the list is computing its layout is not allowed, so defer it
            if (this.isComputingLayout) {
                this.post(NotifyItemsRunnable(this, item, adapter))
            } else {
                adapter.submitList(item.exhibition.projects)
                // Each project is notified at its own index with itself as payload, which reaches
                // the payload branch of HomeExhibitionsListAdapter.onBindViewHolder and refreshes
                // only the progress text.
                item
                    .exhibition
                    .projects
                    .forEachIndexed { i, projectSummary ->
                        adapter.notifyItemChanged(i, projectSummary)
                    }
            }
        }
    }

    /**
     * Deferred form of the same submit-and-notify step, run through post once the current layout
     * pass has finished.
     */
    class NotifyItemsRunnable(
        private val view: RecyclerView,
        private val item: ExhibitionItem,
        private val adapter: HomeExhibitionsListAdapter,
    ) : Runnable {

        override fun run() {
            adapter.submitList(item.exhibition.projects)
            item
                .exhibition
                .projects
                .forEachIndexed { i, projectSummary ->
                    adapter.notifyItemChanged(i, projectSummary)
                }
        }
    }

    companion object {
        fun create(parent: ViewGroup, viewModel: ExhibitionViewModel): ExhibitionViewHolder =
            ExhibitionViewHolder(BindingInflater.inflate<ExhibitionBinding>(parent, R.layout.item_home_exhibition)).apply {
                binding.setAnalyticsCollection(viewModel)

                with(binding.list) {
                    setupLinearLayout()
                    val adapter = HomeExhibitionsListAdapter(viewModel)
                    with(adapter) {
                        // Inside this block only setHasStableIds belongs to the adapter;
                        // setNestedScrollingEnabled and setHasFixedSize resolve to the outer
                        // RecyclerView receiver.
                        setNestedScrollingEnabled(false)
                        // Must happen before setAdapter below, because an adapter rejects this
                        // change once it has observers; the ids come from each ProjectSummary.id.
                        setHasStableIds(true)
                        setHasFixedSize(true)
                    }
                    setAdapter(adapter)
                    addItemDecoration(
                        BoxSpacingDecoration(
                            parent.dpToPxInt(8),
                            parent.dpToPxInt(16),
                            parent.dpToPxInt(16),
                            parent.dpToPxInt(8),
                            parent.dpToPxInt(8)
                        )
                    )
                }
            }
    }
}
