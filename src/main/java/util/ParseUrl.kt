package util

import java.net.URI

/** The url (absolute or a path) as a URI, or null when it cannot be parsed. */
fun parseUrlOrNull(url: String): URI? = runCatching { URI(url) }.getOrNull()
