/*
 * Configures an ecommerce analytics tag with a fixed title, the preorder path as URL and a click
 * purchase action.
 */
package reward.collection

import com.lornera.wadiz.analytics.EcommerceGaTag

class PreOrderEcommerceGaTag : EcommerceGaTag() {
    init {
        title("프리오더")
        url(PreorderPaths.preorderPath)
        purchaseAction("click")
        purchaseLabel("펀딩하기_글로벌")
    }
}
