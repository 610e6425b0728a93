/*
 * Abstract contract: each subclass supplies a category name, code and image URL.
 */
package com.lornera.wadiz.network.dto

abstract class BaseCategoryDto {
    abstract val name: String
    abstract val code: String
    abstract val imageUrl: String
}
