package app.deeplink

import android.net.Uri
import app.deeplink.ServerEnvironment.ServerMode
import com.lornera.wadiz.view.main.BaseScreen
import com.lornera.wadiz.view.main.HomeMenu
import com.lornera.wadiz.view.main.InvestMenu
import com.lornera.wadiz.view.main.MainMenu
import com.lornera.wadiz.view.main.MainViewItem

object MainPageResolver {

    /**
     * Only URLs on the server's host resolve. An empty last path segment, as for the bare host,
     * maps to Home.
     */
    fun findPageForServer(serverMode: ServerMode, url: String): MainViewItem? {
        val uri = Uri.parse(url)
        return if (uri.host != Uri.parse(serverMode.baseUrl).host) null
        else if (uri.lastPathSegment.isNullOrEmpty()) {
            HomeMenu.Home
        } else {
            resolveRoute(uri, url)
        }
    }

    /**
     * Same host check against serverMode2, but with no Home fallback, so a root URL resolves to
     * null.
     */
    fun findPageByUrl(url: String): MainViewItem? {
        val uri = Uri.parse(url)
        return if (uri.host != Uri.parse(ServerEnvironment.serverMode2.baseUrl).host) null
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
        // path. Table values are the same instances on every call, so updateUrl changes state
        // visible to every holder.
        return when {
            path.contains("/web/store/main") -> {
                routeTable["/web/store/main"]?.also { page ->
                    if(page is BaseScreen) {
                        page.updateUrl(url)
                    }
                }
            }

            path.contains("/web/store/best") -> {
                routeTable["/web/store/best"]?.also { page ->
                    if(page is BaseScreen) {
                        page.updateUrl(url)
                    }
                }
            }

            else -> {
                routeTable[path].also { page ->
                    if(page is BaseScreen) {
                        page.updateUrl(url)
                    }
                }
            }
        }
    }

    private val routeTable = mapOf<String, MainViewItem>(
        "/web/main/more" to MainMenu.More,
        "/web/winvest/culture" to InvestMenu.Culture,
        "/web/winvest/bond" to InvestMenu.Bond
    )
}
