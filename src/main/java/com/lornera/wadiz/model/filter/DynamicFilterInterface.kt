/*
 * Contract for items that report whether they match a keyword and a price range whose bounds may
 * be null.
 */
package com.lornera.wadiz.model.filter

interface DynamicFilterInterface {
    fun filterKeyword(keyword: String): Boolean
    fun filterPrice(min: Int?, max: Int?): Boolean
}
