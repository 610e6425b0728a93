package app.deeplink

import android.net.Uri
import app.deeplink.ServerEnvironment.ServerMode
import com.lornera.wadiz.view.main.BaseScreen
import com.lornera.wadiz.view.main.MainPage
import com.lornera.wadiz.view.main.TabMenuItem
import com.lornera.wadiz.view.main.MainViewItem
import com.lornera.wadiz.view.main.WinvestNavItem

object MainPageResolver {

    /**
     * Only URLs on the server's host resolve. An empty last path segment, as for the bare host,
     * maps to Home.
     */
    fun findPageForServer(serverMode: ServerMode, url: String): MainViewItem? {
        val uri = Uri.parse(url)
        return if (uri.host != Uri.parse(serverMode.baseUrl).host) null
        else if (uri.lastPathSegment.isNullOrEmpty()) {
            MainPage.RecommendTab
        } else {
            resolveRoute(uri, url)
        }
    }

    /**
     * Same host check against the current server mode, but with no Home fallback, so a root URL resolves to
     * null.
     */
    fun findPageByUrl(url: String): MainViewItem? {
        val uri = Uri.parse(url)
        return if (uri.host != Uri.parse(ServerEnvironment.getServerMode2().baseUrl).host) null
        else {
            resolveRoute(uri, url)
        }
    }

    /**
     * Plain concatenation, so the argument needs its leading slash; nothing is encoded or checked.
     */
    fun toAbsoluteUrl(uri: String) = "https://www.fundingapp.example$uri"

    private fun resolveRoute(uri: Uri, url: String): MainViewItem? {
        val path = uri.path ?: return null
        // Store main and best match anywhere inside the path, while other routes need the exact
        // path. Table values are the same instances on every call, so setDeeplinkUrl changes state
        // visible to every holder.
        return when {
            path.contains("/web/store/main") -> {
                routeTable["/web/store/main"]?.also { page ->
                    if(page is BaseScreen) {
                        page.setDeeplinkUrl(url)
                    }
                }
            }

            path.contains("/web/store/best") -> {
                routeTable["/web/store/best"]?.also { page ->
                    if(page is BaseScreen) {
                        page.setDeeplinkUrl(url)
                    }
                }
            }

            else -> {
                routeTable[path].also { page ->
                    if(page is BaseScreen) {
                        page.setDeeplinkUrl(url)
                    }
                }
            }
        }
    }

    private val routeTable = mapOf<String, MainViewItem>(
        "/web/main/more" to TabMenuItem.MoreTab,
        "/web/winvest/culture" to WinvestNavItem.CultureTab,
        "/web/winvest/bond" to WinvestNavItem.BondTab
    )
}
