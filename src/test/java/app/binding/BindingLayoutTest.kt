/*
 * Robolectric tests that inflate real layouts, bind them with generated binding classes and check
 * that bound values reach the views. Each test inflates through the shared helper, sets the
 * binding's variables, runs executePendingBindings and then reads the views back, so a layout
 * whose tags or ids stop matching its binding fails here.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.lornera.wadiz.R
import com.lornera.wadiz.model.mypage.MakerBannerModel
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A mapped layout carries what its binding looks for (root tag, binding_N tags): the binding class
 * finds its views in it and the bound values show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingLayoutTest {

    /**
     * The FrameLayout parent resolves the root's layout params while attachToRoot false leaves the
     * view unattached, so a binding can take it as its own root.
     */
    private fun inflate(layout: Int): View {
        val context = RuntimeEnvironment.getApplication()
        return LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)
    }

    @Test
    fun snackbarShowsItsTitleAndHidesAnEmptyOne() {
        val binding = TextPairBinding(null, inflate(R.layout.layout_custom_snackbar))
        binding.setTitle("Saved")
        binding.setSubtitle("Undo")
        // Bindings run lazily; this applies both variables at once so the assertions read the
        // bound text, not the inflated defaults.
        binding.executePendingBindings()

        assertEquals("Saved", binding.textView.text.toString())
        assertEquals(View.VISIBLE, binding.textView.visibility)
        // The subtitle view is reached as the first child of the root that is not textView.
        val subtitle = (0 until binding.root.childCount).map { binding.root.getChildAt(it) }.first { it !== binding.textView }
        assertEquals("Undo", (subtitle as TextView).text.toString())

        // Rebinding the same binding checks that a value changing after the first bind updates
        // visibility.
        binding.setTitle("")
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.textView.visibility)
    }

    @Test
    fun recommendImageBannerBindsBeforeItHasAnItem() {
        val binding = DataBindingUtil.bind<AnalyticsContentsBinding>(inflate(R.layout.item_home_recommend_image_banner))!!
        // No item was set, so the layout's expressions run with a null variable and the detail
        // text ends up empty.
        binding.executePendingBindings()

        assertEquals("", binding.detailText.text.toString())
    }

    @Test
    fun myPageBannerShowsItsTitleOverItsSubtitle() {
        val binding = DataBindingUtil.bind<MyWadizBannerBinding2>(inflate(R.layout.layout_mypage_banner))!!
        binding.setBanner(MakerBannerModel(id = 1, bannerType = "MY3", title = ObservableField("Launch week"), subtitle = ObservableField("Ads at half price")))
        binding.executePendingBindings()

        assertEquals("Launch week", binding.bannerTitle.text.toString())
        assertEquals("Ads at half price", binding.bannerDescription.text.toString())
    }

    @Test
    fun cheerBadgeShowsItsTextAsTheLabelAndItsNumberAsTheValue() {
        val binding = DataBindingUtil.bind<MakerBadgeBinding2>(inflate(R.layout.item_cheer_indicator))!!
        binding.setBadge(BaseMakerCardType.BadgeData(text = "Followers", badgeValue = BaseMakerCardType.AccumulateData("12", "명")))
        binding.executePendingBindings()

        assertEquals("Followers", binding.labelText.text.toString())
        // The number "12" and its unit "명" are joined with no space, giving "12명".
        assertEquals("12명", binding.valueText.text.toString())
    }

    @Test
    fun bottomSheetTitleShowsInItsHeaderTitle() {
        val binding = DataBindingUtil.bind<RecyclerLayoutBinding3>(inflate(R.layout.layout_bottom_sheet))!!
        // The text is set directly; looking it up by id checks that titleText is the
        // headerTitleText view.
        binding.titleText.text = "Sort by"

        assertEquals("Sort by", binding.root.findViewById<TextView>(R.id.headerTitleText).text.toString())
    }
}
