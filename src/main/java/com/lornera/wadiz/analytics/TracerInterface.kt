/*
 * Declares the tracker's operations. They send one TraceModel or a batch, record screen views by
 * class or by names, set user properties, fire fixed page-view and tutorial events, and report the
 * current screen and the impression time, the latter as a Single.
 */
package com.lornera.wadiz.analytics

import io.reactivex.rxjava3.core.Single

interface TracerInterface {
    fun tracking(item: TraceModel)
    fun tracking(tagList: List<TraceModel>)
    fun screenView(screenEventValue: String, context: Class<*>)
    fun screenView(
        screenEventValue: String,
        screenClassName: String,
        screenSimpleName: String
    )
    fun userProperty(properties: Map<String, String>)
    fun storeMainPv()
    fun impressionDepth(tag: GaTagInterface)
    fun tutorialBegin()
    fun tutorialComplete()
    fun getCurrentScreenViewData(): ScreenViewData?
    fun getImpressionTimeMs(): Single<Long>
    fun wadizMainPv()
    fun wadizMyWadizMakerPv()
    fun wadizMyWadizSupporterPv()
    fun wadiLog(model: WadiModel)
}
