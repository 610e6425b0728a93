/*
 * Presets an impression tag at construction with the fixed exhibition title and path, and sets its
 * promotion value to "view".
 */
package com.lornera.wadiz.view.main.home.exhibition

import com.lornera.wadiz.analytics.EcommerceProductImpressionGaTag

class EcommerceExhibitionPromotionViewGaTag : EcommerceProductImpressionGaTag() {

    init {
        title("기획전")
        url(PlannedExhibitionUrl.path)
        promotion("view")
    }
}
