/*
 * Converts advertisement models into tag models and sends them under the given analytics tag. The
 * models are built even when the tag is null, but nothing is sent then.
 */
package app.deeplink

import android.net.Uri
import com.lornera.wadiz.analytics.WadiTagModel
import com.lornera.wadiz.analytics.WadizAnalytics
import com.lornera.wadiz.network.dto.vo.AdvertisementAnalyticsModel

object AdTagTracker {
    fun sendAdTags(analyticsTag: String?, tags: List<AdvertisementAnalyticsModel>) {
        val wadiTags = tags.map { advertisement ->
            val queryStringSt = Uri.parse(advertisement.tu).getQueryParameter("_refer_section_st")
            WadiTagModel(
                "2010",
                queryStringSt ?: advertisement.t,
                advertisement.tu
            )
        }

        analyticsTag?.let {
            WadizAnalytics.sendAnalytics(analyticsTag, wadiTags)
        }
    }
}
