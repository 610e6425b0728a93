/*
 * Holds one supporter ad banner row for the my page list, tagged with view type
 * T_SUPPORTER_AD_BANNER and exposing its banner fields through TraceBannerModel.
 */
package com.lornera.wadiz.model.mypage

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceBannerModel

data class MyPageAdBannerModel(
    override var id: Int,
    override val mainCopy: String?,
    override val imageUrl: String?,
    override val isAd: Boolean?,
    override val adCreativeId: Long?,
    override val linkUrl: String?,
    override val sectionCode: String?,
    override var gaTitle: String,
    override var gaUrl: String,
) : MyPageModel(id, T_SUPPORTER_AD_BANNER), TraceBannerModel
