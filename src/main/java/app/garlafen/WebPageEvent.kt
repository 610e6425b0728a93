/*
 * Web page lifecycle events, each carrying its dotted event name in value.
 */
package app.garlafen

/**
 * 웹페이지 이벤트
 */
enum class WebPageEvent(val value: String) {
    PageAccepted("load.page.accepted"),
    PageView("page.view"),
    PageLoaded("page.loaded"),
    PageRendered("page.rendered"),
    PageLoadFailed("page.load.failed");
}
