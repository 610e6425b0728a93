/*
 * Builds EcommerceData values with the chained setters and reads back the GA4 bundle. Per-item
 * fields sit in the single parcelable under items, while some, such as ec_item_list_id, are also
 * copied to the event level. The ad case checks that AD_ is put before a bare list id but not
 * before one that already starts with it. The merge case checks which side wins on each field.
 */
package jobs.bg

import android.os.Bundle
import com.lornera.wadiz.analytics.EcommerceData
import com.lornera.wadiz.analytics.Ga4TagInterface.EventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ecommerce data of a card: ad lists are marked "AD_" once, a promotion name is kept for ads
 * only, and a merge lets the promotion's values win.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EcommerceDataTest {

    /**
     * single() fails the test if the bundle holds zero items or several, so every read also
     * asserts there is exactly one item.
     */
    private fun Bundle.item(): Bundle = getParcelableArray("items")!!.single() as Bundle

    @Test
    fun adListIdIsPrefixedOnceAndPromotionNameKept() {
        val ad = EcommerceData(isAd = true).itemListId("MAIN").promotionName("Spring")
        val adAgain = EcommerceData(isAd = true).itemListId("AD_MAIN")

        val bundle = ad.getGa4Data(EventType.SELECT_ITEM).bundle!!

        assertEquals("AD_MAIN", bundle.item().getString("item_list_id"))
        assertEquals("AD_MAIN", bundle.getString("ec_item_list_id"))
        assertEquals("Spring", bundle.item().getString("promotion_name"))
        assertEquals("AD_MAIN", adAgain.getGa4Data(EventType.SELECT_ITEM).bundle!!.item().getString("item_list_id"))
    }

    @Test
    fun nonAdDropsPromotionNameAndMergeTakesThePromotionsValues() {
        val product = EcommerceData(isAd = false).itemListId("MAIN").itemName("Lamp").promotionName("Spring")
        val promo = EcommerceData(isAd = false).itemName("Lamp (promo)").creativeSlot("slot-2")

        // merge is called on the product with the promotion as its argument. The promotion's item
        // name replaces Lamp, while item_list_id, set only on the product, survives.
        val merged = product.merge(promo).getGa4Data(EventType.SELECT_PROMOTION).bundle!!.item()

        assertNull(merged.getString("promotion_name"))
        assertEquals("Lamp (promo)", merged.getString("item_name"))
        assertEquals("MAIN", merged.getString("item_list_id"))
        assertEquals("slot-2", merged.getString("creative_slot"))
    }
}
