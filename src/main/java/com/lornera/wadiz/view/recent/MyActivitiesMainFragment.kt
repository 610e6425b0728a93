/*
 * Builds a two-tab pager of recent projects and the wish list, shown under a Compose header backed
 * by MyActivitiesMainViewModel. A CLOSE_CLICK event finishes the host activity. Each page
 * selection sends two analytics tags. The starting page comes from the launching intent's
 * extra_init_page.
 */
package com.lornera.wadiz.view.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import dagger.hilt.android.AndroidEntryPoint
import app.recent.compose.MyActivitiesScreen
import app.pager.FragmentListAdapter
import app.recent.RecentProjectFragment
import app.recent.WishListFragment
import androidx.compose.material3.MaterialTheme

@AndroidEntryPoint
class MyActivitiesMainFragment : MyActivitiesFragmentBase<TabPagerBinding>(R.layout.fragment_activities_main) {

  private val viewModel: MyActivitiesMainViewModel by viewModels()

  /**
   * Any event other than CLOSE_CLICK falls through to the base handler.
   */
  override fun onNewCustomEvent(event: String, data: Any?) {
    when (event) {
      "CLOSE_CLICK" ->
        activity?.finish()
      else ->
        super.onNewCustomEvent(event, data)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return super.onCreateView(inflater, container, savedInstanceState).also {
      binding.composeView.apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed rather than when the fragment is.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
          MaterialTheme {
            MyActivitiesScreen(this@MyActivitiesMainFragment.viewModel)
          }
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A pair's position is both its adapter page index and its tab index, so this order decides
    // which page an InitPage ordinal opens; for example, 1 opens the wish list.
    val list = listOf(
      RecentProjectFragment()   to getString(R.string.recent_activity_01_my_view_recently),
      WishListFragment()        to getString(R.string.e03_wadiz_wishlist)
    )
    with(binding.viewPager) {
      // When the fragment has no activity, the pager gets no adapter.
      adapter = activity?.let { FragmentListAdapter(it, list.map { p -> p.first }) }

      registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          super.onPageSelected(position)
          // Each selection is logged twice with the same tab title as label, once as a click and
          // once as an exposure.
          val clickTag = GaTag().apply {
            dt("나의활동")
            ea("클릭")
            el(list[position].second)
          }
          tracer.get().tracking(TraceModel(clickTag))

          val exposureTag = GaTag().apply {
            dt("나의활동")
            ea("노출")
            el(list[position].second)
          }
          tracer.get().tracking(TraceModel(exposureTag))
        }
      })
      activity?.intent?.run {
        if (hasExtra("extra_init_page")) {
          // Without the extra, the pager stays on page 0. The jump happens at once, with no scroll
          // animation.
          getIntExtra("extra_init_page", 0).let {
            setCurrentItem(it, false)
          }
        }
      }
    }
    TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = list[position].second }.attach()

    bindLiveEvent(viewModel)
  }
}
