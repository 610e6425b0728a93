/*
 * Analytics tag whose title, URL and category are all set once, at construction.
 */
package com.lornera.wadiz.view.main.home.exhibition

import com.lornera.wadiz.analytics.GaTag

class PlannedExhibitionTag : GaTag() {
    init {
        title("기획전")
        url(PlannedExhibitionUrl.path)
        category("MO_메인")
    }
}
