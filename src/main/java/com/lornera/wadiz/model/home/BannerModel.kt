/*
 * Open base for banner models holding image and link URLs, an optional ad creative id, copy text,
 * a section code and a mutable, nullable isAd flag.
 */
package com.lornera.wadiz.model.home

import com.lornera.wadiz.model.cardconverter.BaseModel
import com.lornera.wadiz.model.cardconverter.ModelConvertible

open class BannerModel(
    open val imageUrl: String,
    open val linkUrl: String,
    open val adCreativeId: Int?,
    open val mainCopy: String,
    open val sectionCode: String,
    open var isAd: Boolean?,
) : BaseModel, ModelConvertible
