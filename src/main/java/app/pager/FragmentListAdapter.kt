/*
 * Adapts a fixed list of already-built fragments to a ViewPager2, giving one page per entry in
 * list order.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(
  fragmentActivity: androidx.fragment.app.FragmentActivity,
  private val fragments: List<Fragment>,
) : FragmentStateAdapter(fragmentActivity) {

  override fun getItemCount(): Int {
    return fragments.size
  }

  override fun createFragment(position: Int): Fragment {
    return fragments[position]
  }
}
