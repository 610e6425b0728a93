/*
 * Presets a GA tag with the shared title, EarlyBirdUrls.url and a category.
 */
package com.lornera.wadiz.view.main.home.earlybird

import com.lornera.wadiz.analytics.GaTag

class EarlyBirdGaTag: GaTag() {
    init {
        title("얼리버드")
        url(EarlyBirdUrls.url)
        category("MO_메인")
    }
}
