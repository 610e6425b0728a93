/*
 * The contract for entries that build EcommerceData and impression or click trace models from a
 * list position and page URL.
 */
package com.lornera.wadiz.analytics

interface DefaultEcommerceDataInterface {
    fun createEcommerceData(index: Int?, url: String?): EcommerceData
    fun createImpressionTraceModels(index: Int?, url: String?): List<TraceModel>
    fun createClickTraceModels(index: Int?, url: String?): List<TraceModel>
    val clickTraceModel: List<TraceModel>?
    val impressionTraceModel: List<TraceModel>?
}
