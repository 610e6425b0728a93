/*
 * Decides whether a URL may open in the reused web view, and sets that state up.
 * prepareReuseWebView turns reuse on when remote config enables it, and raises the shared
 * threshold to the configured minimum timeout. canReuseWebView then requires an activity host, a
 * non-video screen, a matching URL keyword, a maxTimeout at or above threshold, and more than 500
 * ms since the last accepted reuse.
 */
package app.garlafen

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.lornera.wadiz.network.remoteconfig.WebViewReuse
import com.lornera.wadiz.view.main.web.reuse.container.ReuseWebViewContainerFragment
import com.lornera.wadiz.view.video.main.VideoMainFragment
import com.lornera.wadiz.view.video.play.VideoPlayDetailFragment
import com.lornera.wadiz.view.video.shorts.VideoShortsPlayFragment
import kotlin.math.max

interface ReuseWebViewHost {
    var lastReuseTime: Long
    var isReusing: Boolean
    val reuseWebViewState: Lazy<ReuseWebViewHolder>
    val fragment: Fragment?

    companion object {
        // 재사용을 허용하는 최소 타임아웃 기준값
        var threshold = 0.2f
    }

    fun canReuseWebView(url: String, fragment: Fragment? = null): Boolean {
        var canReuse = false
        if (this is AppCompatActivity) {
            val reuse = webViewReuse
            // 숏츠재생 / 영상 화면일 경우 재사용하지 않는다 - views : VideoShortsPlayFragment, VideoMainFragment, VideoPlayDetailFragment
            val _fragment = fragment ?: this.fragment

            if (_fragment !is VideoShortsPlayFragment &&
                _fragment !is VideoMainFragment &&
                _fragment !is VideoPlayDetailFragment && isReuseAllowedNow()
            ) {
                // The first configured keyword contained in the URL; a null or empty list means no
                // match.
                val matchedKeyword = reuse?.urls?.firstOrNull { url.contains(it) }
                // 직전 재사용 후 500ms 이내의 요청은 무시
                if (matchedKeyword != null && (System.currentTimeMillis() - lastReuseTime) > 500) {
                    canReuse = true
                }
            }
            // The timestamp moves only on success, so rejected calls do not extend the 500 ms
            // window.
            if (canReuse) lastReuseTime = System.currentTimeMillis()
        }
        return canReuse
    }

    private fun isReuseAllowedNow(): Boolean {
        val currentReuse = webViewReuse?.enable == true
        if (!currentReuse || !isReusing) return false
        // maxTimeout 이 현재 기준값 이상일 때만 재사용
        val timeout = webViewReuse?.maxTimeout?.toFloatOrNull() ?: 0.5f
        return timeout >= ReuseWebViewHost.threshold
    }

    fun AppCompatActivity.getReuseContainerFragment(): ReuseWebViewContainerFragment? =
        this@ReuseWebViewHost.fragment as? ReuseWebViewContainerFragment

    fun onReuseRecycled() {}

    fun prepareReuseWebView() {
        val reuse = webViewReuse
        if (reuse?.enable == true) {
            val view = reuseWebViewState.value.reuseWebView.get()
            view?.let { reuseWebViewState.value.attachInterfaces(it) }
            isReusing = true
            val min = reuse.minTimeout?.toFloatOrNull() ?: 0.2f
            // An unparsable minTimeout counts as 0.2, and max keeps the highest minimum seen
            // across calls.
            ReuseWebViewHost.threshold = max(ReuseWebViewHost.threshold, min)
        }
    }

    fun popReuseContainerFragment(navController: NavController) {
        if (this is AppCompatActivity) {
            val container = fragment

            // Pops one back-stack entry, and only when the host's current fragment is the reuse
            // container.
            if (container != null && container is com.lornera.wadiz.view.main.web.reuse.container.ReuseWebViewContainerFragment) {
                navController.popBackStack()
            }
        }
    }

    fun clearReuseWebView() {
        reuseWebViewState.value.clearWebView()
    }

    fun onReuseCleared() {}

    fun showReuseWebViewDialogFragment(url: String, title: String? = null)
    val webViewReuse: WebViewReuse?
    val reuseTimeout: Int?
    fun hideReuseLoading()
    fun showReuseLoading()
    var reuseLoading: Boolean
}
