/*
 * Adapts a flow of short-form responses into a flow of shorts models by collecting the upstream
 * flow through a mapping collector.
 */
package com.lornera.wadiz.view.main.home

import com.lornera.wadiz.model.video.ShortsModel
import com.lornera.wadiz.network.dto.ShortFormDataResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShortsFlow(
    private val flow: Flow<List<ShortFormDataResponse>>
) : Flow<List<ShortsModel>> {
    /**
     * Each call to collect collects the upstream flow again from the start.
     */
    override suspend fun collect(collector: FlowCollector<List<ShortsModel>>) {
        flow.collect(ShortsMappingCollector(collector))
    }
}
