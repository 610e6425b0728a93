/*
 * Turns an exhibition, or a banner given directly, into display calls on the injected use case.
 */
package app.exhibition

import com.lornera.wadiz.model.Exhibition
import com.lornera.wadiz.model.SydaTraBanner

class ExhibitionBannerPresenter(private val useCase: ExhibitionBannerContract.BannerUseCase) : ExhibitionBannerContract {

    override fun openExhibition(exhibition: Exhibition?) {
        exhibition?.run {
            SydaTraBanner(image, mainCopy, link, subCopy, false).apply {
                // Reward exhibitions show the coming-soon banner with their own coming-soon flag;
                // all others show the detail view.
                if (exhibition.isReward) {
                    useCase.showComingSoonBanner(this, exhibition.isComingSoon)
                } else {
                    useCase.showBannerDetail(this)
                }
            }
        }
    }

    override fun showBanner(bannerInfo: SydaTraBanner?, isComingSoon: Boolean) {
        // A null banner is ignored; any other banner always goes to showComingSoonBanner.
        bannerInfo?.let {
            useCase.showComingSoonBanner(bannerInfo, isComingSoon)
        }
    }
}
