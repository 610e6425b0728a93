/*
 * Converts one ModelConvertible into a BaseModel subtype; null means unsupported input.
 */
package com.lornera.wadiz.model.cardconverter

interface GenericModelConverter<T : ModelConvertible, R : BaseModel> {
    fun convertToModel(card: T): R?
}
