/*
 * Gives access to optional lists of trace models for impressions and for clicks.
 */
package com.lornera.wadiz.analytics

interface TraceModelInterface {
    val impressionTraceModel: List<TraceModel>?
    val clickTraceModel: List<TraceModel>?
}
