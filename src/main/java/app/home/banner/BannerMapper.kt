/*
 * Contract for turning slot-keyed ad lists into slot-keyed home banner item lists.
 */
package app.home.banner

import com.lornera.wadiz.network.dto.DisplayAd
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

interface BannerMapper {
    fun toBanners(adsMap: Map<String, List<DisplayAd>>): Map<String, List<EarlyBirdItem>>
}
