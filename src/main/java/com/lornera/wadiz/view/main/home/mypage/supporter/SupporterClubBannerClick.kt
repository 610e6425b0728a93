/*
 * Reports CLICK_SUPPORTER_CLUB_BANNER to the callback, with the SupporterClubModel given at
 * construction as its payload.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import com.lornera.wadiz.model.mypage.SupporterClubModel

class SupporterClubBannerClick(
    private val callback: (Any?, Any?) -> Unit,
    private val model: SupporterClubModel
) : () -> Unit {
    override fun invoke() {
        callback(SupporterClickEvent.CLICK_SUPPORTER_CLUB_BANNER, model)
    }
}
