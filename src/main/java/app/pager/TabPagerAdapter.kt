/*
 * Backs a classic ViewPager with fragment and title pairs, one page and tab title per pair. Only
 * the visible page reaches the resumed state.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(
  manager: FragmentManager,
  private val items: List<Pair<Fragment, String>>,
) : FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  override fun getCount(): Int {
    return items.size
  }

  override fun getPageTitle(position: Int): CharSequence {
    return items[position].second
  }

  override fun getItem(position: Int): Fragment {
    return items[position].first
  }
}
