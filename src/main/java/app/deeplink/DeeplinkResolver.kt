/*
 * Contract for checking link schemes, resolving links and turning deeplinks into web URLs.
 */
package app.deeplink

interface DeeplinkResolver {
    fun isSupportedScheme(scheme: String?): Boolean
    fun resolveLink(link: String): String
    fun toWebUrl(deeplink: String): String
}
