/*
 * Configures a product-impression analytics tag with a fixed title, the preorder path as URL and a
 * list name.
 */
package reward.collection

import com.lornera.wadiz.analytics.EcommerceProductImpressionGaTag

class PreOrderProductImpressionGaTag : EcommerceProductImpressionGaTag() {
    init {
        title("프리오더")
        url(PreorderPaths.preorderPath)
        purchaseListNameImpression("펀딩하기_글로벌")
    }
}
