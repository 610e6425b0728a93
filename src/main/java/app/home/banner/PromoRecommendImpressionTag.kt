/*
 * Preconfigures a GA promotion impression tag with the recommend title, main page URL and view
 * action.
 */
package app.home.banner

import com.lornera.wadiz.analytics.EcommercePromoImpressionGaTag

// ── PromoRecommendImpressionTag ───────────────────────────────────────────────
// 추천 프로모션 노출(view) GA 태그.

class PromoRecommendImpressionTag : EcommercePromoImpressionGaTag() {
    init {
        title("추천")
        url(MainUrls.url)
        promotion("view")
    }
}
