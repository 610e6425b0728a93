package query

import java.net.URLDecoder

/**
 * Reads a URL query ("a=1&b=2") into a map; a pair without "=" gets an empty value.
 */
object QueryParser {
    fun parse(query: String?): Map<String, String>? =
        query?.split("&")?.filter { it.isNotEmpty() }?.associate {
            val (key, value) = if ("=" in it) it.split("=", limit = 2) else listOf(it, "")
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}
