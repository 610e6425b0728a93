/*
 * Enumerates the QR template kinds, each holding a display name and an optional drawable icon.
 */
package com.lornera.wadiz.view.common.createqr

import androidx.annotation.DrawableRes

enum class QrTemplateType(
    private val categoryName: String,
    @DrawableRes val iconResId: Int? = null
) {
    MEETING("만남"),
    COMING("오픈예정"),
    FUNDING("펀딩"),
    STORE("스토어");

    /**
     * Wraps this entry's display name and itself in a new category, with viewType left at its
     * default of 0.
     */
    fun toCategory(): QrTemplateCategory = QrTemplateCategory(categoryName, this)
}
