/*
 * Hosts a two-page horizontal ViewPager2, with the event collection on page 0 and the home feed on
 * page 1, and starts on page 1. Page selections are written to the shared MainHomeViewModel, whose
 * viewPagerIndex LiveData drives analytics and the main tab's visibility. A fake-drag flag in the
 * view model marks page changes made by code, such as the animated return to home after a back
 * press, so they are not tracked as user swipes. onPageIndexChanged clears that flag after each
 * change.
 */
package com.lornera.wadiz.view.main.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.wadi.WadiTagEvent
import com.lornera.wadiz.view.main.MainPage
import com.lornera.wadiz.view.main.MainViewItem
import com.lornera.wadiz.view.main.home.HomeFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ViewPagerBinding3
import app.binding.scrollPagerBy
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainHomeFragment : MainHomeFragmentBase<ViewPagerBinding3>(R.layout.fragment_home_main) {
    private val viewModel: MainHomeViewModel by activityViewModels()

    override fun onLoad() {
        // An EVENT_SCROLL_TOP event is posted through the view model only when the pager is not at
        // its first position.
        if (!viewModel.isViewPagerAtFirst()) {
            viewModel.postEmptyStringEvent("EVENT_SCROLL_TOP")
        }
    }

    override fun onRefresh() {
    }

    override val refreshFilter: MainViewItem
        get() = MainPage.RecommendTab

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        updateUserInputEnabled()
        setupViewPager()
    }

    private fun setupViewPager() = with(binding.pager) {
        val adapter = MainHomePagerAdapter(this@MainHomeFragment)
        // With only two pages, a limit of 1 keeps both page fragments alive.
        offscreenPageLimit = 1
        val slope = viewModel.swipeTouchSlope
        // The pager's scroll sensitivity is adjusted only when the view model supplies a slope.
        slope?.let { binding.pager.scrollPagerBy(it) }
        setAdapter(adapter)
        // This runs after the adapter is set so page 1 exists, and without animation so the home
        // feed appears directly.
        setCurrentItem(1, false)
        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.setViewPagerIndex(position)
                // The fake-drag indicator is visible only on the home page.
                viewModel.setFakeDragVisible(position == 1)
            }
        })
    }

    private fun observeLiveData() = with(viewModel) {
        backPressedEvent.observe(viewLifecycleOwner, ::onMoveToHomeEvent)
        viewPagerIndex.observe(viewLifecycleOwner, ::onPageIndexChanged)
    }

    private fun onMoveToHomeEvent(event: String?) {
        if (event != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The flag is raised first so onPageIndexChanged skips tracking for this move made
                // by code.
                viewModel.setFakeDrag(true)
                delay(100)
                viewModel.setViewPagerIndex(1)
                binding.pager.setCurrentItem(1, true)
                // The event is cleared last, because while it is still set onPageIndexChanged also
                // treats the change as not made by the user.
                viewModel.backPressedEvent.clear()
            }
        }
    }

    private fun onPageIndexChanged(it: Int) {
        // A change counts as a user swipe only when there is no fake-drag flag and no pending back
        // event.
        if (!viewModel.isFakeDrag() && viewModel.backPressedEvent.value == null) {
            trackTabClick(it)
        }
        setEventTabSelected(it)
        // The flag is reset so the next change is tracked unless code raises it again.
        viewModel.setFakeDrag(false)
    }

    private fun trackTabClick(it: Int) = when (it) {
        // Position 0 means the user swiped from home to the event collection, so the tag describes
        // that swipe from the home page at /web/main.
        0 -> {
            val gti = GaTag()
                .dt("홈")
                .dl("/web/main")
                .ec("홈")
                .ea("스와이프(가로)")
                .el("통합기획전")
            tracer.get().tracking(TraceModel(gti, wadiModel = WadiTagEvent.clickCommon(gti)))
        }

        else -> {
            val gti = GaTag()
                .dt("홈_우측히든_통합기획전")
                .dl("/web/event/top")
                .ec("통합기획전")
                .ea("스와이프(가로)")
                .el("홈")
            tracer.get().tracking(TraceModel(gti, wadiModel = WadiTagEvent.clickCommon(gti)))
        }
    }

    private fun setEventTabSelected(it: Int) {
        // The main tab shows on the home page and hides on the event collection page.
        mainViewModel.getMainTabVisible().value = it != 0
    }

    private fun updateUserInputEnabled() {
        // Swiping between the two pages is allowed only when the view model enables home swipe.
        binding.pager.isUserInputEnabled = viewModel.isHomeSwipeOn()
    }

    private inner class MainHomePagerAdapter(
        fragment: Fragment,
    ) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> EventCollectionFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("KEY_MAIN_VIEW_PAGER_OPEN", true)
                }
            }

            else -> HomeFragment()
        }

        override fun getItemCount() = 2
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Raising the flag here means that when the view is recreated, the index LiveData replays
        // to the new observer without being tracked as a swipe.
        viewModel.setFakeDrag(true)
    }

    fun getCurrentFragment(): Fragment? {
        // This relies on FragmentStateAdapter tagging each page fragment "f" plus its item id,
        // which equals the position by default; it returns null if that page has not been created.
        return childFragmentManager.findFragmentByTag("f" + binding.pager.currentItem)
    }
}
