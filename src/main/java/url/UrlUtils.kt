/*
 * Small helpers for URL paths.
 */
package url

import java.net.URI

fun String.lastPathSegment(): String {
    val parts = URI(this).path.split("/")
    return parts.last()
}

/**
 * For 12 this gives "/web/wcomingsoon/rwd/12".
 */
fun Int.comingSoonPath(): String {
    return "/web/wcomingsoon/rwd/$this"
}
