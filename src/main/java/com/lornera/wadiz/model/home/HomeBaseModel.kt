/*
 * Open base model that keeps the card it was built from.
 */
package com.lornera.wadiz.model.home

import com.lornera.wadiz.model.cardconverter.BaseModel
import com.lornera.wadiz.model.cardconverter.ModelConvertible

open class HomeBaseModel<CARD : ModelConvertible>(open val card: CARD) : BaseModel
