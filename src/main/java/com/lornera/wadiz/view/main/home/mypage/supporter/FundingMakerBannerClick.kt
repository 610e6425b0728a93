/*
 * Turns a click into CLICK_FUNDING_MAKER_BANNER on the shared callback, passing the banner model
 * captured at construction as the payload.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import com.lornera.wadiz.model.mypage.FundingMakerBannerModel

class FundingMakerBannerClick(
    private val callback: (Any?, Any?) -> Unit,
    private val model: FundingMakerBannerModel
) : () -> Unit {
    override fun invoke() {
        callback(SupporterClickEvent.CLICK_FUNDING_MAKER_BANNER, model)
    }
}
