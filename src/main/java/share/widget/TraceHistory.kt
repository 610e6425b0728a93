/*
 * Reports whether any traces exist and returns the traces kept for a given position.
 */
package share.widget

import com.lornera.wadiz.analytics.TraceModel

interface TraceHistory {
    fun hasTraces():Boolean
    fun getTracesForPosition(position:Int):List<TraceModel>
}
