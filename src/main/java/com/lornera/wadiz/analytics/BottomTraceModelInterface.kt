package com.lornera.wadiz.analytics

interface BottomTraceModelInterface {
    /**
     * index를 이용한 노출 이벤트 TraceModel을 생성한다
     *
     * @param index Index of item exposed in current screen
     * @param cardType Event method used to get card
     * @param option execute option for TraceModel
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun impressionIndexTraceModel(index: Int, cardType: String? = null, option: (Any.() -> Unit)? = null): List<TraceModel>

    /**
     * index를 이용한 클릭 이벤트 TraceModel을 생성한다
     *
     * @param index Index of item exposed in current screen
     * @param cardType Event method used to get card
     * @param option execute option for TraceModel
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun clickIndexTraceModel(index: Int, cardType: String? = null, option: (Any.() -> Unit)? = null): TraceModel
}
