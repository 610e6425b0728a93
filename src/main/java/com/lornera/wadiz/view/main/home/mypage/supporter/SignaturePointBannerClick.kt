/*
 * Reports CLICK_SIGNATURE_POINT_BANNER to the callback, with the SignaturePoint given at
 * construction as its payload.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import com.lornera.wadiz.network.dto.mypage.SignaturePoint

class SignaturePointBannerClick(
    private val callback: (Any?, Any?) -> Unit,
    private val point: SignaturePoint
) : () -> Unit {
    override fun invoke() {
        callback(SupporterClickEvent.CLICK_SIGNATURE_POINT_BANNER, point)
    }
}
