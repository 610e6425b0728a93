/*
 * Holds an absolute URL built from a fixed relative path, computed once when the object is first
 * used.
 */
package com.lornera.wadiz.view.main.home.exhibition

import app.deeplink.MainPageResolver

object PlannedExhibitionUrl {
    private const val PATH = "/web/main/planned"

    val path: String = MainPageResolver.toAbsoluteUrl(PATH)
}
