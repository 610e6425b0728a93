/*
 * Absolute URL of the web main page, resolved once and used as the page URL for analytics tags.
 */
package app.main

import app.deeplink.MainPageResolver

val webMainPath = MainPageResolver.toAbsoluteUrl("/web/wmain")
