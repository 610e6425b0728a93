/*
 * Supplies the current list of trace models on request.
 */
package share.widget

import com.lornera.wadiz.analytics.TraceModel

interface TraceProvider {
    fun getTraces():List<TraceModel>
}
