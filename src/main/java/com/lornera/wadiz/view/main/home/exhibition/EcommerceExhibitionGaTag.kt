/*
 * Presets the inherited EcommerceGaTag at construction with a fixed title string and the
 * PlannedExhibitionUrl path.
 */
package com.lornera.wadiz.view.main.home.exhibition

import com.lornera.wadiz.analytics.EcommerceGaTag

class EcommerceExhibitionGaTag : EcommerceGaTag() {

    init {
        title("기획전")
        url(PlannedExhibitionUrl.path)
    }
}
