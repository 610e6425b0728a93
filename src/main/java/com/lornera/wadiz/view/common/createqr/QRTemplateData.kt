/*
 * A parcelable list item that pairs an id with a TemplateType; diff() compares items by id only.
 */
package com.lornera.wadiz.view.common.createqr

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.ui.base.DiffableItem

@Parcelize
data class QRTemplateData(
    val id: Long,
    val templateType: TemplateType,
    override val viewType: Int = 0
) : DiffableItem<Long>, Parcelable {
    override fun diff() = id
}
