/*
 * Pairs a source model of covariant type T with the CurationCardModel built from it.
 */
package com.lornera.wadiz.model.card

import com.lornera.wadiz.model.cardconverter.BaseModel

interface CurationCardInterface<out T> : BaseModel {
    val originModel: T
    val model: CurationCardModel
}
