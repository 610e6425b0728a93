/*
 * Injects a script into a WebView page that reports the scroll position of a scrollable div back
 * to the app. After a 500 ms pause, the page URL is checked against URL fragments from remote
 * config. The script runs only on a match. A missing URL, a missing list or no match returns
 * without injecting anything.
 */
package web.usecase

import android.webkit.WebView
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import kotlinx.coroutines.delay

class InjectScrollListenerUseCase(
    private val remoteConfigRepository: RemoteConfigRepository
) {
    suspend fun injectJavaScript(webView: WebView) {
        // The URL is read after this pause, so it reflects whatever page is loaded by then.
        delay(500)
        val url = webView.url ?: return
        val scrollUrls = remoteConfigRepository.getScrollInjectUrls() ?: return
        // Matching is by substring, so an entry "/project" matches any URL containing it. The
        // script listens only on the first div that overflows on either axis. Each scroll sends a
        // JSON "scrollChanged" message through window.WebInterface.receiveWebMessage.
        val injectJavaScriptCode = scrollUrls.firstOrNull { url.contains(it) }?.let {
            """
            // 모든 div 요소를 선택합니다.
            var divs = document.querySelectorAll("div");

            // 스크롤 가능한 div를 찾기 위한 함수
            function isScrollable(element) {
                return element.scrollHeight > element.clientHeight || element.scrollWidth > element.clientWidth;
            }

            var scrollableDiv = null;

            // 각 div 요소를 검사하여 스크롤 가능한 div를 찾습니다.
            for (var i = 0; i < divs.length; i++) {
                if (isScrollable(divs[i])) {
                    scrollableDiv = divs[i];
                    break;
                }
            }

            if (scrollableDiv) {
                // 스크롤 이벤트 리스너를 추가합니다.
                scrollableDiv.addEventListener("scroll", function() {
                    var scrollX = scrollableDiv.scrollLeft;
                    var scrollY = scrollableDiv.scrollTop;
                    var eventData = {
                        eventName: "scrollChanged",
                        options: {
                            scrollX: scrollX,
                            scrollY: scrollY
                        }
                    };
                    
                    window.WebInterface.receiveWebMessage(JSON.stringify(eventData));
                });
            }
        """.trimIndent()
        } ?: return

        // The result callback is null, so the script's return value is ignored.
        webView.evaluateJavascript(injectJavaScriptCode, null)

    }
}
