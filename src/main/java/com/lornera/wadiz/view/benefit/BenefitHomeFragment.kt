/*
 * Shows a benefit home list in a RecyclerView and keeps the window status bar color in step with
 * the list's first item and the scroll position. When the first entry of benefitItems is a
 * StatusBar item with a parseable color, that color is applied and a scroll listener is installed.
 * The listener writes either that color or white into the view model's statusBarColor, which a
 * second observer applies. Each resume reloads data and traces an impression, and view creation
 * opens a saved redirect_url once.
 */
package com.lornera.wadiz.view.benefit

import app.ui.base.setLifecycleOwner
import app.ui.base.setViewModel
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BenefitHomeBinding
import app.ui.base.BindingListAdapter
import app.ui3.BackgroundImageFragment
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.analytics.event.TraceModelImpression
import com.lornera.wadiz.network.dto.benefit.BenefitHomeModel
import javax.inject.Inject

class BenefitHomeFragment : BaseBenefitHomeFragment<BenefitHomeBinding>(R.layout.fragment_benefit_home),
    ScreenViewInterface {

    @Inject
    lateinit var benefitHomeAdapter: BindingListAdapter<BenefitHomeModel>

    private val viewModel: BenefitHomeViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coming back to the screen refetches and
        // re-emits benefitItems.
        viewModel.loadData()
        viewModel.postTrace(TraceModelImpression.impressionBenefitHome())
    }

    override val screenViewData = ScreenViewData(
        screenUrl = "/web/benefit/main",
        screenTitle = "혜택(홈)",
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        
        // 리다이렉트 URL 처리
        handleRedirectUrl()
        
        setupAdapter()
        bindLiveEvent(viewModel)
        observeViewModel()
    }

    private fun setupAdapter() {
        with(binding.recyclerView) {
            itemAnimator = null
            adapter = benefitHomeAdapter.apply {
                setLifecycleOwner(this@BenefitHomeFragment.viewLifecycleOwner)
                setViewModel(this@BenefitHomeFragment.viewModel)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.benefitItems.observe(viewLifecycleOwner) {
            // Only index 0 is inspected. Color.parseColor throws on an unrecognised string; the
            // catch logs it and leaves both the listener and the status bar as they were.
            try {
                (it?.getOrNull(0) as? BenefitHomeModel.StatusBar)?.let { statusBar ->
                    statusBar.backgroundColor?.let { backgroundColor ->
                        val color = Color.parseColor(backgroundColor)
                        addScrollListener(color)
                        // statusBarColor holds the color chosen by scrolling; null means no
                        // scroll yet, so the StatusBar item's color applies directly and is only
                        // skipped while a different value, such as white after scrolling down, is
                        // set.
                        if (viewModel.statusBarColor.value == null || viewModel.statusBarColor.value == color) {
                            applyStatusBarColor(color)
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // distinctUntilChanged drops repeats, so onScrolled writing white on every scrolled pixel
        // applies the color once per actual change.
        viewModel.statusBarColor.distinctUntilChanged().observe(viewLifecycleOwner) {
            applyStatusBarColor(it)
        }
    }

    /**
     * 리다이렉트 URL 처리
     */
    private fun handleRedirectUrl() {
        // 리다이렉트 URL 복원 시도
        val redirectUrl = viewModel.stateHandle.get<String>("redirect_url")
        // Removing the key before opening means a later view re-creation sharing this state handle
        // does not open the landing page again.
        if (redirectUrl != null) {
            // 처리 후 제거
            viewModel.stateHandle.remove<String>("redirect_url")
            
            // 요구 버전 파라미터 추출
            val requiredMinAndroidVersion = runCatching {
                val uri = Uri.parse(redirectUrl)
                uri.getQueryParameter("requiredMinAndroidVersion")
            }.getOrNull()
            
            // 랜딩페이지 오픈
            viewModel.openLandingUrl(redirectUrl, requiredMinAndroidVersion)
        }
    }

    private var scrollListener: ScrollListener? = null

    private fun addScrollListener(color: Int) {
        // Each benefitItems emission calls this, so the old listener is removed first; otherwise
        // listeners would stack and each would hold its own color.
        scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        scrollListener = ScrollListener(color, this).also { binding.recyclerView.addOnScrollListener(it) }
    }

    private fun applyStatusBarColor(color: Int) {
        // When the fragment is detached, activity is null and only the placeholder view is
        // recolored.
        activity?.window?.statusBarColor = color
        binding.placeholder.setBackgroundColor(color)
    }

    override fun onNewCustomEvent(event: String, data: Any?) {
        // Events are matched by exact string; any other event is ignored.
        if (event == "COMING_SOON_FAB") {
            viewModel.postTrace(TraceModelClick.clickBenefitHomeItem("탐험일지"))
            showComingSoonDialog()
        } else if (event == "EVENT_MOVE_TO_UPDATE_INDUCE_PAGE_POP_BACKSTACK") {
            viewModel.openUrl("/web/benefit/update/induce")
            // The update page is opened first, then this screen is popped so back navigation does
            // not return here.
            findNavController().popBackStack()
        }
    }

    private fun showComingSoonDialog() {
        val dialog = BackgroundImageFragment()
        dialog.show(childFragmentManager, "BenefitComingSoonDialog")
    }

    private class ScrollListener(private val color: Int,  private val fragment: BenefitHomeFragment): RecyclerView.OnScrollListener() {
        /**
         * True only between DRAGGING/SETTLING and IDLE, so onScrolled calls made while idle, such
         * as after a layout pass, leave the color alone.
         */
        private var isScrolling = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> isScrolling = true
                RecyclerView.SCROLL_STATE_IDLE -> isScrolling = false
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (isScrolling) {
                val firstVisiblePosition = (recyclerView.layoutManager as? LinearLayoutManager)
                    ?.findFirstVisibleItemPosition()
                when (firstVisiblePosition) {
                    // Top item visible restores the StatusBar color; any other position, or null
                    // when the layout manager is not a LinearLayoutManager, sets opaque white.
                    0 -> fragment.viewModel.statusBarColor.value = color
                    else -> fragment.viewModel.statusBarColor.value = Color.WHITE
                }
            }
        }
    }

    companion object
}
