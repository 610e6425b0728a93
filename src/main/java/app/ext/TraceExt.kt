/*
 * Tags a performance trace with login, browser, reuse and page attributes only once; a trace that
 * already has any attribute is left unchanged.
 */
package app.ext

import com.google.firebase.perf.metrics.Trace

fun Trace.setTraceAttributes(
    pageUrl: String,
    isLoggedIn: Boolean,
    browserName: String?,
    browserVersion: String?,
    isReuse: Boolean
) {
    if (attributes.isNotEmpty()) {
        return
    }

    putAttribute("is_logged_in", isLoggedIn.toString())

    // Null browser values are left out rather than stored.
    if (browserName != null) {
        putAttribute("browser_name", browserName)
    }

    if (browserVersion != null) {
        putAttribute("browser_version", browserVersion)
    }

    putAttribute("is_reuse", isReuse.toString())

    putAttribute("page_url", pageUrl)
}
