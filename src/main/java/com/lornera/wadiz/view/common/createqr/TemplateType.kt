package com.lornera.wadiz.view.common.createqr

import androidx.annotation.DrawableRes
import com.lornera.wadiz.R

/**
 * The promotion image templates a maker can put a QR code on, one for each category. Each gives
 * the template image, how large the QR code is drawn on it and where.
 */
enum class TemplateType(
    val qrType: QrTemplateType,
    val label: String,
    @DrawableRes val imageUrl: Int,
) {
    MEETING_BASIC(QrTemplateType.MEETING, "만남", R.drawable.qr_template_meeting),
    COMING_BASIC(QrTemplateType.COMING, "오픈예정", R.drawable.qr_template_coming),
    FUNDING_BASIC(QrTemplateType.FUNDING, "펀딩", R.drawable.qr_template_funding),
    STORE_BASIC(QrTemplateType.STORE, "스토어", R.drawable.qr_template_store);

    fun getImageSource(): Int = imageUrl

    /** Scale applied to the generated QR bitmap before it is drawn on the template. */
    fun getQrScale(): Float = 0.3f

    /** Top-left corner of the QR code: centred on the template. */
    fun getQrPosition(templateWidth: Int, templateHeight: Int, qrWidth: Int, qrHeight: Int): Pair<Int, Int> =
        (templateWidth - qrWidth) / 2 to (templateHeight - qrHeight) / 2

    fun getGaLabel(): String = label

    fun toTemplateData(index: Int): QRTemplateData = QRTemplateData(index.toLong(), this)
}
