/*
 * Holds one absolute URL, built once from a fixed relative path by MainPageResolver when the
 * object is first used.
 */
package com.lornera.wadiz.view.main.home.earlybird

import app.deeplink.MainPageResolver

object EarlyBirdUrls {

    val url: String = MainPageResolver.toAbsoluteUrl("/web/main/earlybird")
}
