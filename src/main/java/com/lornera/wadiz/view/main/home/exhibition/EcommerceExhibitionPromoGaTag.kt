/*
 * Presets the inherited EcommercePromoGaTag at construction with the fixed exhibition title and
 * the PlannedExhibitionUrl path.
 */
package com.lornera.wadiz.view.main.home.exhibition

import com.lornera.wadiz.analytics.EcommercePromoGaTag

class EcommerceExhibitionPromoGaTag : EcommercePromoGaTag() {

    init {
        title("기획전")
        url(PlannedExhibitionUrl.path)
    }
}
