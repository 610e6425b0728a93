/*
 * A diffable list item pairing a category name with its QR template type.
 */
package com.lornera.wadiz.view.common.createqr

import app.ui.base.DiffableItem

data class QrTemplateCategory(
    val name: String,
    val type: QrTemplateType,
    override val viewType: Int = 0
) : DiffableItem<String> {
    /**
     * Only the name feeds the diff value, so categories with equal names but different types give
     * the same value.
     */
    override fun diff(): String = name

    override fun toString(): String =
        "QRTemplateCategory(name=$name, type=$type, viewType=$viewType)"
}
