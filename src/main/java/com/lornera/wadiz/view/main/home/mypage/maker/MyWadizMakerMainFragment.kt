/*
 * Hosts the maker pages in a ViewPager2 linked to a TabLayout, and places the title text just to
 * the right of the MAKER_AD tab. setupTabs installs the adapter and builds one bound custom view
 * per tab. observeDeeplink switches pages when the activity-level view model publishes a tab tag.
 * observeViewModel moves the title again after a configuration change. onRefresh passes the
 * refresh on to whichever child page is current.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.window.layout.WindowMetricsCalculator
import app.binding.MakerMainTabsBinding
import binding.TabCountBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.lornera.wadiz.R
import com.lornera.wadiz.model.mypage.MakerTabEnum
import com.lornera.wadiz.view.main.MainViewModel
import com.lornera.wadiz.view.main.home.mypage.MyPageRefreshListener
import com.lornera.wadiz.view.main.web.MakerLNBWebFragment
import app.ext.collectLastWithLifecycle
import app.ext.dpToPx
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull

class MyWadizMakerMainFragment : MakerMainHiltFragmentBase<MakerMainTabsBinding>(R.layout.fragment_my_wadiz_maker_main),
    MyPageRefreshListener {

    private val makerViewModel: MyWadizMakerMainViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = makerViewModel
        // Badge loading starts before the tabs are built, so the tab views bound to makerViewModel
        // can show the results when they arrive.
        makerViewModel.getMakerTabBadges()

        setupTabs()
        observeDeeplink()
        observeViewModel()
    }

    /**
     * FragmentStateAdapter tags each child fragment "f" plus its item id, and here the item id
     * equals the page position because getItemId is not overridden. So the value of the count flow
     * must be the selected page index. If no fragment matches, or it does not implement the
     * listener, nothing happens.
     */
    override fun onRefresh() {
        (childFragmentManager.findFragmentByTag("f${makerViewModel.getCountFlow().value}") as? MyPageRefreshListener)?.onRefresh()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Passes the window width in dp, or null when the fragment has no activity. For example,
        // 1080 px at density 2.625 gives about 411.4.
        makerViewModel.onConfigurationChanged(
            getActivity()?.let { activity ->
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds.width() /
                        activity.resources.displayMetrics.density
            }
        )
    }

    private fun observeViewModel() = with(makerViewModel) {
        configChangedValue.collectLastWithLifecycle(viewLifecycleOwner) {
            // Each emission waits for the next layout pass of the MAKER_AD tab view, because its
            // width is not final until then.
            binding.tabLayout.getTabAt(MakerTabEnum.MAKER_AD.ordinal)?.let { tab ->
                tab.customView?.let { tabView ->
                    tabView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removing the listener first makes it run only once per emission.
                            // removeOnLayoutChangeListener returns Unit, so the also block still
                            // runs whenever v is non-null.
                            v?.removeOnLayoutChangeListener(this)?.also {
                                val container = tabView.findViewById<ConstraintLayout>(R.id.containerMakerMainTab)
                                val labelTab = tabView.findViewById<TextView>(R.id.labelMakerMainTab)

                                // 타이틀 위치 재설정
                                binding.titleText.x = computeTabX(container, labelTab)
                            }
                        }

                    })
                }
            }
        }
    }

    private fun observeDeeplink() = with(mainViewModel) {
        // Collects only while the fragment is resumed, so a tag set while it is in the background
        // is handled once it comes back.
        getCurrentTabTag().filterNotNull().collectLastWithLifecycle(viewLifecycleOwner, Lifecycle.State.RESUMED) {
            Uri.parse(it).path?.let { tag ->
                MakerTabEnum.from(tag)?.let { tab ->
                    delay(300)
                    binding.pager.setCurrentItem(tab.ordinal)
                }

                // Clears the tag so the same deep link is not applied again. This also happens
                // when the path matches no tab, but not when the URI has no path.
                getCurrentTabTag().value = null
            }
        }
    }

    private fun setupTabs() {
        binding.pager.adapter = MakerTabAdapter(this@MyWadizMakerMainFragment)

        // The configure callback runs once per position when attach() is called.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->

            val tabBinding = DataBindingUtil.bind<TabCountBinding>(
                LayoutInflater.from(context).inflate(R.layout.tab_maker_main, null)
            )?.also {
                // Inflating with a null parent drops the layout's own params, which is why
                // WRAP_CONTENT params are set on the root below.
                it.lifecycleOwner = viewLifecycleOwner
                it.item = makerViewModel
                // Each tab view gets its own position, which its layout can use against the shared
                // view model.
                it.count = position
                it.root.apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }
            tab.customView = tabBinding?.root

            if (position == MakerTabEnum.MAKER_AD.ordinal && tabBinding != null) {

                tabBinding.root.apply {
                    // If the view is already laid out and no new layout is pending, its measured
                    // widths are valid and the title can be placed at once.
                    if (isLaidOut && !isLayoutRequested) {

                        // 메이커 광고 탭이 생성되면, 탭의 좌표에 따라 VerticalTitle의 x 좌표 설정
                        binding.titleText.x = computeTabX(tabBinding.root, tabBinding.labelMakerMainTab)
                    } else {

                        // layout 및 measure가 필요한 경우, 요청 이후 VerticalTitle 좌표 설정
                        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View?,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                v?.removeOnLayoutChangeListener(this)?.also {
                                    binding.titleText.x = computeTabX(
                                        tabBinding.root, tabBinding.labelMakerMainTab
                                    )
                                }
                            }

                        })
                    }
                }
            }
        }.attach()
    }

    private inner class MakerTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * The enum's declaration order defines the page order, and the other code relies on that
         * by using ordinal as a page index.
         */
        override fun getItemCount() = MakerTabEnum.values().size

        /**
         * getOrNull turns an out-of-range position into null, which falls to the else branch.
         */
        override fun createFragment(position: Int): Fragment =
            MakerTabEnum.values().getOrNull(position).let { makerTab ->

                when (makerTab) {
                    MakerTabEnum.MAKER_HOME -> {
                        MyWadizMakerFragment()
                    }
                    MakerTabEnum.MAKER_SCHEDULE,
                    MakerTabEnum.MAKER_AD -> {
                        MakerLNBWebFragment().apply {
                            Bundle().apply {
                                // The web page loads whatever URL the enum entry carries.
                                putString("url", makerTab.url)
                            }.also {
                                arguments = it
                            }
                        }
                    }
                    else -> {
                        MyWadizMakerFragment()
                    }
                }
            }
    }

    /**
     * Returns container width plus label x plus label width, plus 4.5 dp in px. Null views count
     * as 0. For example, 200 + 16 + 60 + 9 (4.5 dp at density 2) gives 285.
     */
    private fun computeTabX(
        container: View?,
        label: View?,
    ): Float = (container?.width ?: 0) + (label?.x ?: 0f) + (label?.width ?: 0) + dpToPx(4.5f)
}
