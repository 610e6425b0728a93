/*
 * Presets the inherited impression tag at construction with the same fixed title and
 * PlannedExhibitionUrl path as the other exhibition tags, and uses that title again as the
 * impression list name.
 */
package com.lornera.wadiz.view.main.home.exhibition

import com.lornera.wadiz.analytics.EcommerceProductImpressionGaTag

class EcommerceExhibitionImpressionGaTag : EcommerceProductImpressionGaTag() {

    init {
        title("기획전")
        url(PlannedExhibitionUrl.path)
        purchaseListNameImpression("기획전")
    }

}
