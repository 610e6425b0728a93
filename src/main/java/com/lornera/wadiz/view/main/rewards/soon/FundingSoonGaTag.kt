/*
 * Sets the coming-soon page tag's title, URL and analytics category.
 */
package com.lornera.wadiz.view.main.rewards.soon

import com.lornera.wadiz.analytics.GaTag

class FundingSoonGaTag : GaTag() {
    init {
        title("펀딩예정")
        url(comingSoonPath)
        category("MO_펀딩하기")
    }
}
