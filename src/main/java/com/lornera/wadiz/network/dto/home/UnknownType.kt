/*
 * Fallback card for unrecognised card types. It carries no trace models, which are read-only from
 * outside, and reports view type -1.
 */
package com.lornera.wadiz.network.dto.home

import com.lornera.wadiz.analytics.TraceModel

data class UnknownType(
    override val cardType: String,
    override val index: Int
) : BaseCardType(cardType, index) {

    override var impressionTraceModel: List<TraceModel>? = null
        private set

    override var clickTraceModel: List<TraceModel>? = null
        private set

    override val viewType: Int
        get() = -1
}
