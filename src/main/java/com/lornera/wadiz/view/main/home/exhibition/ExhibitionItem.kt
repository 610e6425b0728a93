/*
 * Wraps an Exhibition as an EarlyBirdItem with view type 0 and builds its ContentsAnalytics when
 * the item is created.
 */
package com.lornera.wadiz.view.main.home.exhibition

import com.lornera.wadiz.analytics.ContentsAnalytics
import com.lornera.wadiz.model.Exhibition
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

class ExhibitionItem(val exhibition: Exhibition) : EarlyBirdItem {

    override val viewType: Int = 0
    /**
     * The third argument joins the exhibition's type and id with an underscore; for example, type
     * X and id 7 give "X_7".
     */
    private val analytics = ContentsAnalytics(
        "banner_home_click",
        "click_exhibition_%s",
        "${exhibition.type}_${exhibition.exhibitionId}"
    )
}
