package adapter.reward

import com.lornera.wadiz.analytics.AnalyticsInterface

/**
 * Implementers override bindProject only if they report analytics; otherwise calls do nothing.
 */
interface ProjectAnalyticsListener<T : Any> {
    /** Reports analytics for the given project; does nothing by default. */
    fun bindProject(project: T?, analyticsInterface: AnalyticsInterface?) {}
}
