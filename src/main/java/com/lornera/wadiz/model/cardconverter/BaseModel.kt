/*
 * Empty marker type that every converter's result is bounded by.
 */
package com.lornera.wadiz.model.cardconverter

interface BaseModel {

}
