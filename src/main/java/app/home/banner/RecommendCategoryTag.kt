package app.home.banner

import com.lornera.wadiz.analytics.GaTag

// ── RecommendCategoryTag ──────────────────────────────────────────────────────
// 추천 화면 GA 태그 (카테고리: MO_메인).

class RecommendCategoryTag : GaTag() {
    /**
     * Every instance gets the same title, main page URL and category when it is built.
     */
    init {
        title("추천")
        url(MainUrls.url)
        category("MO_메인")
    }
}
