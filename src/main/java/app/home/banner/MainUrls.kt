package app.home.banner

import app.deeplink.MainPageResolver

// 메인 페이지("/web/main")의 절대 URL
object MainUrls {
    /**
     * Resolved once, on first access to MainUrls, and shared by all three tag classes.
     */
    val url: String = MainPageResolver.toAbsoluteUrl("/web/main")
}
