/*
 * Advances the clicked ViewPager2 one page; a null view does nothing.
 */
package app.ui.base

import android.view.View
import androidx.viewpager2.widget.ViewPager2

val NextPageClickListener = fun(view: View?) {
    view?.let {
        val pager = view as ViewPager2
        pager.currentItem = pager.currentItem + 1
    }
}
