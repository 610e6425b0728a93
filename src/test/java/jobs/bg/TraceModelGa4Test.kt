/*
 * Builds GaTag chains, or a product's own click tag, converts them with toTraceModel and inspects
 * the ga4 list of event-name and bundle pairs. Item fields sit in the single bundle under items,
 * and some are also copied to the event with an ec_ prefix. A separate test fakes
 * AnalyticsInterface to capture the label, action and value that openAnalyticsContents passes on.
 */
package jobs.bg

import android.os.Bundle
import app.config.server.ServerModeUrls
import com.lornera.wadiz.analytics.AnalyticsContentsImpl
import com.lornera.wadiz.analytics.AnalyticsInterface
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.WadiTagModel
import com.lornera.wadiz.network.dto.home.EmptyProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The GA4 events a trace sends: ecommerce clicks and impressions become select_item /
 * view_item_list (plus the promotion event for promo actions), other tags one ua_event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TraceModelGa4Test {

    private fun Bundle.item(): Bundle = getParcelableArray("items")!!.single() as Bundle

    @Test
    fun promoClickSendsSelectItemAndSelectPromotion() {
        // The Enhanced Ecommerce category together with a promoClick action is what makes the
        // conversion emit both an item event and a promotion event.
        val tag = GaTag().category("Enhanced Ecommerce").action("promoClick")
            .pal("MAIN").pr1nm("Lamp").pr1cd25("15").promo1id("banner-7").promo1nm("Spring")

        val ga4 = tag.toTraceModel().ga4!!

        // Order matters: the item event comes first and the promotion event second, so ga4[0] and
        // ga4[1] are read by position.
        assertEquals(listOf("select_item", "select_promotion"), ga4.map { it.first })
        val selectItem = ga4[0].second
        assertEquals("MAIN", selectItem.item().getString("item_list_id"))
        assertEquals("Lamp", selectItem.item().getString("item_name"))
        // hoisted to the event with the ec_ prefix; the discount rate is an event parameter only
        assertEquals("Lamp", selectItem.getString("ec_item_name"))
        assertTrue(selectItem.containsKey("signature_discount_rate"))
        assertTrue(!selectItem.item().containsKey("signature_discount_rate"))
        assertEquals("banner-7", ga4[1].second.item().getString("promotion_id"))
    }

    @Test
    fun clickPositionIsSentAsAnInteger() {
        // pr1ps is passed as the string 3 but read with getInt, so the conversion must turn it
        // into an integer.
        val tag = GaTag().category("Enhanced Ecommerce").action("productClick").pal("MAIN").pr1ps("3")

        assertEquals(3, tag.toTraceModel().ga4!!.single().second.item().getInt("index"))
    }

    @Test
    fun preorderProductClickSendsSelectItem() {
        // A PREORDER product's own click tag, built by the product itself, must still produce a
        // select_item event.
        val tag = EmptyProduct(id = 7, productType = "PREORDER", title = "Lamp").clickGaTag(0, "Home", "", "MAIN")

        assertEquals(listOf("select_item"), tag.toTraceModel().ga4!!.map { it.first })
    }

    @Test
    fun openAnalyticsContentsSendsTheActionLabelAndValue() {
        val sent = mutableListOf<List<String?>>()
        val analytics = object : AnalyticsInterface {
            override val eventCategory = "MyPage"
            override val action = "Menu"
            override val eventName = "click"
            override fun sendAnalytics(label: String?, argAction: String?, value: String?) {
                sent += listOf(label, argAction, value)
            }
            override fun sendAnalyticsList(action: String, wadiTags: List<WadiTagModel>) = Unit
        }
        val host = "https://www.fundhub.example"
        val contents = AnalyticsContentsImpl(null, ServerModeUrls(host, host, host, host, host, host, host, host, host, host, "real"))

        contents.openAnalyticsContents(analytics, "Coupons", null, "coupon box", "2")

        // The fake records label, action and value in that order, giving coupon box, Coupons and
        // 2; the null third argument is not passed on.
        assertEquals(listOf(listOf("coupon box", "Coupons", "2")), sent)
    }

    @Test
    fun impressionWithoutListNameSendsNoItemEvent() {
        val tag = GaTag().category("Enhanced Ecommerce").action("productImpression").il1pi1cd21("REWARD")

        // Without pal there is no list name, so the impression yields an empty list rather than
        // null or a ua_event.
        assertEquals(emptyList<Pair<String, Bundle>>(), tag.toTraceModel().ga4)
    }

    @Test
    fun plainTagSendsOneUaEvent() {
        val tag = GaTag().category("Home").action("tap")

        val (name, bundle) = tag.toTraceModel().ga4!!.single()

        assertEquals("ua_event", name)
        assertEquals("Home", bundle.getString("category"))
        assertEquals("tap", bundle.getString("action"))
        // A label the tag never set comes through as a missing key, while channel_type is filled
        // in although the tag never set it.
        assertNull(bundle.getString("label"))
        assertEquals("ANDROID_APP", bundle.getString("channel_type"))
    }
}
