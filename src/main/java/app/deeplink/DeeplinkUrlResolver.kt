/*
 * Turns a deep link or path into an absolute web URL for the given server mode and marks it with a
 * deferred_deeplink=true query parameter.
 */
package app.deeplink

import android.net.Uri
import app.deeplink.ServerEnvironment.ServerMode

class DeeplinkUrlResolver(private val serverMode: ServerMode): DeeplinkResolver {

    override fun resolveLink(link: String): String {

        var resultLink = link
        if (link.isEmpty()) return ""

        if (isSupportedScheme(Uri.parse(link).scheme)) {
            resultLink = toWebUrl(link)
        }
        else if (!resultLink.startsWith("http")) {
            resultLink = if (resultLink.startsWith("/")) {
                serverMode.getAbsoluteUrl(resultLink)
            } else {
                serverMode.getAbsoluteUrl("/$resultLink")
            }
        }

        // 디퍼드 쿼리 추가
        resultLink = if (resultLink.contains("?")) {
            "$resultLink&deferred_deeplink=true"
        } else {
            "$resultLink?deferred_deeplink=true"
        }

        return resultLink
    }

    override fun toWebUrl(deeplink: String): String {
        val path = deeplink.replace("exampleapp://", "/")
        // The path is empty only for an empty deep link, and that case falls back to the main web
        // page.
        return if (path.isNotEmpty()) serverMode.getAbsoluteUrl(path) else serverMode.getAbsoluteUrl("/web/main")
    }

    override fun isSupportedScheme(scheme: String?): Boolean {
        return scheme == "exampleapp"
    }
}
