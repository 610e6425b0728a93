/*
 * Shows recently viewed projects in a full-screen dialog, with a category chip filter and a
 * ranking list bound to RecentProjectDialogViewModel through data binding. onCreateView creates
 * the binding, and onViewCreated then wires view-model events, impression tracking and both list
 * adapters, so binding must exist before any of them run. Chip selections go into the view model's
 * use case and restart impression tracking. View events come back as integer tags that open links,
 * finish the host activity, show a toast or dismiss the dialog.
 */
package com.lornera.wadiz.view.dialog

import com.lornera.wadiz.view.recent.RecentProjectDialogViewModel
import am.d_2

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import base.DataBindingAdapter
import app.ui.base.EventObserver
import base.ViewEvents

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.chip.ChipGroup
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.analytics.TraceImpressionInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.analytics.event.ga.GATagImpression
import com.lornera.wadiz.network.dto.home.ProductType
import com.lornera.wadiz.view.contents.ContentsActivity

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentRecentProjectBinding

import javax.inject.Inject

import link.LinkHandler

/**
 * Hilt fills the injected fields during attach, so tracer and brazeInterface are ready by
 * onViewCreated.
 */
@AndroidEntryPoint
class RecentProjectDialogFragment : BaseDialogFragment(), TraceImpressionInterface {

    /**
     * Set in onCreateView; reading it earlier, as impressionView or onViewCreated would, throws.
     */
    private lateinit var binding: FragmentRecentProjectBinding

    private val viewModel by viewModels<RecentProjectDialogViewModel>()

    @Inject
    lateinit var tracer: pk.a_2<TracerInterface>

    @Inject
    lateinit var brazeInterface: BrazeInterface

    override lateinit var impressionSubject: d_2<Pair<Int, Int>>
    override var impressionEventSubject: am.a_2<Long> = am.a_2.v0()
    /**
     * Shared by observeImpression, the initial delayImpression and every chip-triggered
     * delayImpression; onDestroy calls a() on it.
     */
    private val impressionDisposables = el.a_2()

    val dismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL; only the theme is replaced.
        this.setStyle(0, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog attaches the returned root itself; binding to
        // viewLifecycleOwner stops LiveData updates once the view is gone.
        binding = DataBindingUtil.inflate<FragmentRecentProjectBinding>(inflater, R.layout.fragment_recent_project, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        impressionDisposables.a()
    }

    /**
     * The dialog window exists only after the dialog is built, so its white background is applied
     * here, skipped when the fragment has no activity.
     */
    override fun onResume() {
        super.onResume()
        activity?.let { activity ->
            dialog?.window?.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_white
                    )
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)
        observeImpression(impressionDisposables, tracer.get())
        delayImpression(impressionDisposables)
        brazeInterface.customEvent("wadiz_recent_pv_app")

        // For each impressed row the index reads the current recentProjects list, so index 2
        // traces the third project; the index must lie within that list.
        binding.rvRecent.adapter = DataBindingAdapter(R.layout.item_recent_project, viewModel, lifecycleOwner = viewLifecycleOwner,
            itemImpressionEvent = { index ->
                listOf(TraceModel(GATagImpression.impressionHomeRecentCard(viewModel.recentUseCase.recentProjects.value[index], index, section = "최근본_프로젝트")))
            })
        binding.layoutRecentRanking.rvRanking.adapter = DataBindingAdapter(R.layout.item_recent_ranking, viewModel, lifecycleOwner = viewLifecycleOwner)

        (binding.layoutRecentRanking.rvRanking.layoutManager as? FlexboxLayoutManager)?.d3(2)

        binding.chipGroup.setOnCheckedStateChangeListener { group, ids -> onChipSelected(group, ids) }
    }

    /**
     * Only the recent list is measured for impressions, not the ranking list.
     */
    override fun impressionView(): RecyclerView = binding.rvRecent

    /**
     * Only the first checked id counts; an empty list, as when all chips are cleared, does
     * nothing. An unknown id, such as an "all" chip, falls back to the ALL key.
     */
    private fun onChipSelected(group: ChipGroup, ids: List<Int>) {
        ids.firstOrNull()?.let {
            val (categoryKey: String, eventfulVerbKo: String) = when (it) {
                R.id.c_funding -> ProductType.REWARD.let { it.name to it.ga }
                R.id.c_coming_soon -> ProductType.COMING_SOON.let { it.name to it.ga }
                R.id.c_preorder -> ProductType.PREORDER.let { it.name to it.ga }
                R.id.c_store -> ProductType.STORE.let { it.name to it.ga }
                else -> "ALL" to "전체"
            }
            // The category is selected before edit mode and tracking, and impressions are
            // rescheduled with a 500 delay so the filtered list is measured.
            viewModel.recentUseCase.selectCategory(categoryKey)
            viewModel.enterEditMode()
            viewModel.trackClick("최근본_프로젝트_필터", eventfulVerbKo)
            delayImpression(impressionDisposables, 500)
        }
    }

    /**
     * The parameter shadows the property, so the close branch uses the qualified this@ reference
     * to call trackClick.
     */
    private fun observeViewModel(viewModel: ViewEvents) {
        // event codes: 0 closes the screen, 1 shows the deleted count, 5 opens a link, anything else dismisses
        viewModel.viewEvent.observe(viewLifecycleOwner, EventObserver { (tag, obj) ->
            when (tag) {
                // A payload that is not a String is ignored; search URLs go through LinkHandler,
                // and any other URL opens ContentsActivity with an empty second argument.
                5 -> {
                    (obj as? String)?.let {
                        if (it.contains("/web/wcampaign/search")) {
                            activity?.let { activity -> LinkHandler.open(activity, it) }
                        } else
                            ContentsActivity.start(this, it, "")
                    }
                }
                // Closing finishes the whole host activity rather than only dismissing the dialog.
                0 -> {
                    this@RecentProjectDialogFragment.viewModel.trackClick("최근본_닫기")
                    dismissCallback?.invoke()
                    activity?.finish()
                }
                1 -> {
                    // obj is interpolated as-is, so a null payload shows the text "null".
                    Toast.makeText(activity, "${obj}개의 프로젝트를 삭제했어요.", Toast.LENGTH_SHORT).show()
                }
                else -> {
                    this.dismiss()
                }
            }
        })
    }
}
