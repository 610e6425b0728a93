/*
 * Feeds a ViewPager2 with one page per triple and shows each triple's fragment. The two strings
 * are only exposed through getItems.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class LazyFragmentAdapter(
  fragmentActivity: androidx.fragment.app.FragmentActivity,
  private val items: List<Triple<Fragment, String, String>>
) : FragmentStateAdapter(fragmentActivity) {

  private var initialized = false

  private var onFirstAccess: (() -> Unit)? = null

  override fun getItemCount(): Int {
    return items.size
  }

  override fun createFragment(position: Int): Fragment {

    // The flag makes the first-access hook run at most once, before the first page is returned.
    if (!initialized) {
      onFirstAccess?.invoke()
      initialized = true
    }

    return items[position].first
  }

  fun getItems(): List<Triple<Fragment, String, String>> {
    return items
  }
}
