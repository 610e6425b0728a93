/*
 * Carries a promotion event response whose items each decide, from their start and end date and
 * time strings, whether the current moment falls inside their window.
 */
package com.lornera.wadiz.network.dto.benefit

import app.deeplink.DateFormatter

data class ResponsePromotionEvent(
    val code: Int?,
    val message: String?,
    val screenName: String?,
    val title: String?,
    val items: List<Promotion>?
) {

    data class Promotion(
        val mainTitle: String?,
        val imageUrl: String?,
        val benefit: String?,
        val subTitle: String?,
        val linkUrl: String?,
        val startDate:String?,
        val startTime:String?,
        val endDate:String?,
        val endTime:String?
    )  {

        // Epoch millis of the given date and time, or 0 when missing or unparsable.
        private fun converterDate(date: String?, time: String?): Long {
            date ?: return 0L
            time ?: return 0L
            try {
                // The date and time are joined with one space and must together match
                // month/day/year followed by 24-hour hours:minutes.
                return DateFormatter.parseMillis("$date $time","MM/dd/yyyy HH:mm")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0L
        }

        val isProgressValidEvent: Boolean
            get() {
                val start = converterDate(startDate,startTime)
                val end = converterDate(endDate,endTime)

                // A zero from either bound means the window is unknown, so the event is not in
                // progress; both bounds count as inside.
                return if (start > 0L && end >0L) {
                        val current = System.currentTimeMillis()
                        start <= current && current <= end
                    }
                    else false
            }
    }
}
