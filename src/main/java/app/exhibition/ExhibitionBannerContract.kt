/*
 * Declares how exhibition banners are shown: the outer methods open an exhibition or show a
 * banner, and BannerUseCase receives the resulting display calls.
 */
package app.exhibition

import com.lornera.wadiz.model.Exhibition
import com.lornera.wadiz.model.SydaTraBanner

interface ExhibitionBannerContract {

    interface BannerUseCase {
        fun showComingSoonBanner(bannerInfo: SydaTraBanner, isComingSoon: Boolean)
        fun showBannerDetail(bannerInfo: SydaTraBanner)
    }

    fun openExhibition(exhibition: Exhibition?)
    fun showBanner(bannerInfo: SydaTraBanner?, isComingSoon: Boolean)
}
