/*
 * Holds one set of tag values as nullable strings, each defaulting to null and named in the
 * data-ec and data-promo attribute form, which WadiTagDetailForGA4 reads to build its own record.
 */
package com.lornera.wadiz.analytics.event.wadi

data class WadiTagDetail(
    var `data-ec-list`: String? = null,
    var `data-ec-id`: String? = null,
    var `data-ec-name`: String? = null,
    var `data-ec-position`: String? = null,
    var `data-ec-price`: String? = null,
    var `data-ec-category`: String? = null,
    var `data-ec-brand`: String? = null,
    var `data-ec-contentType`: String? = null,
    var `data-promo-acid`: String? = null,
    var `data-promo-position`: String? = null,
    var `data-promo-name`: String? = null,
    var `data-promo-id`: String? = null,
    var `data-ec-signature-discount-rate`: String? = null,
):BaseWadiTagDetail()
