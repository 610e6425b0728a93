/*
 * Preconfigures a GA promotion tag with the recommend title, main page URL and click action.
 */
package app.home.banner

import com.lornera.wadiz.analytics.EcommercePromoGaTag

// ── PromoRecommendClickTag ────────────────────────────────────────────────────
// 추천 프로모션 클릭(click) GA 태그.

class PromoRecommendClickTag : EcommercePromoGaTag() {
    init {
        title("추천")
        url(MainUrls.url)
        promotion("click")
    }
}
