/*
 * Passes each emitted list to a downstream collector after converting its short-form entries to
 * shorts models.
 */
package com.lornera.wadiz.view.main.home

import com.lornera.wadiz.model.video.ShortsModel
import com.lornera.wadiz.network.dto.ShortFormDataResponse
import kotlinx.coroutines.flow.FlowCollector

class ShortsMappingCollector<T>(
    private val collector: FlowCollector<List<ShortsModel>>
) : FlowCollector<T> {
    // Keeps only short-form items and maps them to shorts models
    override suspend fun emit(value: T) {
        // A value that is not a List throws ClassCastException. Elements of other types are
        // filtered out, so the list [a, x, b], where x is not a short-form response, emits two
        // models.
        val results = value as List<*>
        val list = results.filterIsInstance<ShortFormDataResponse>()
        collector.emit(list.map { it.asShortModel() })
    }
}
