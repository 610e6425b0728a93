/*
 * Search advertisement data whose fields are all nullable.
 */
package com.lornera.wadiz.network.dto

import app.ext.parseColor

data class SearchAd(
    val imageUrl: String?,
    val linkUrl: String?,
    val adCreativeId: Int?,
    val mainCopy: String?,
    val sectionCode: String?,
    val bgColor: String?,
    val subCopy: String?,
    val isAd: Boolean?,
    val backgroundColor: Int? = bgColor?.let{
        it.parseColor()
    }
)
