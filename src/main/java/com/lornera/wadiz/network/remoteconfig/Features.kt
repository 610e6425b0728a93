/*
 * Models the features part of remote config as a Moshi-mapped data class, with grouped settings
 * held in nested types and simple switches as nullable Booleans.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Json

data class Features(
    val myWadiz: MyWadizFeature?,
    val menu: MenuFeatures?,
    val homeRecommend: HomeRecommendFeature?,
    val home: HomeFeatures?,
    val search: SearchFeatures?,
    val webToNativeFeature: WebToNativeFeatures?,
    val popper: PopperFeatures?,
    val shareScreenshot: Boolean?,
    val equityInvestmentShutdown: Boolean?,
    val scanQRCode: ScanQRFeatures?,
    val shortsApiEnabled: Boolean?,
    val isWifiAutoplayEnabled: Boolean?,
    val shouldDisplayMoreButtonInCurationShorts: Boolean?,
    val oneDayFeedIconSwitch: Boolean?,
    val videoHomeGoneSydaTra: Boolean?,
    val benefitMyWadizProfileEnable: Boolean?,
    val homeSwipeVideo: SwipeVideoHomeFeatures?,
    val loginBenefitPopper: LoginBenefitPopper?,
    @Json(name = "SD_798") val sd798: VersionFeature?,
    @Json(name = "newSignaturePoint_SD_865") val signaturePoint: SignaturePointFeatures?,
    val webViewReuse: WebViewReuse?,
    val contact_AU_704: ContactFeature?,
)
