/*
 * Sends tracking events by name, URL or numeric code, with optional data.
 */
package app.events

interface TrackingSink {
    fun trackEvent(event: String, data: Any?)
    fun trackUrl(url: String?)
    fun trackCode(event: Int, data: Any?)
}
