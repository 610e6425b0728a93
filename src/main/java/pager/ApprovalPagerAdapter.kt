/*
 * Builds each guide page on demand from the string resources at its position and adds it to the
 * pager's container, removing it when the pager lets it go. The page's root view is also the
 * object the pager tracks.
 */
package pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.binding.CardBinding
import com.lornera.wadiz.R

/**
 * The guide pages of AdminApprovalActivity: one item_admin_approve_guide card per step of what an
 * approved startup admin can do (title and text from the two parallel string arrays).
 */
class ApprovalPagerAdapter : PagerAdapter() {

    /**
     * The page count comes from TITLES alone, so TEXTS needs at least as many entries.
     */
    override fun getCount(): Int = TITLES.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<CardBinding>(
            LayoutInflater.from(container.context), R.layout.item_admin_approve_guide, container, false
        )
        val res = container.resources
        binding.firstLabel.text = res.getString(TITLES[position])
        binding.secondLabel.text = res.getString(TEXTS[position])
        // Shows the 1-based page number over the total; the first of three pages reads "1 / 3".
        binding.thirdLabel.text = "${position + 1} / $count"
        // The page was inflated without attaching, so it is added here, and the same root is
        // returned so isViewFromObject can match it by identity.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    private companion object {
        val TITLES = intArrayOf(R.string.startup_admin_guide_title_1, R.string.startup_admin_guide_title_2, R.string.startup_admin_guide_title_3)
        val TEXTS = intArrayOf(R.string.startup_admin_guide_text_1, R.string.startup_admin_guide_text_2, R.string.startup_admin_guide_text_3)
    }
}
