/*
 * Holds a store product category's code and name, both required non-null strings.
 */
package com.lornera.wadiz.network.dto.store

data class StoreProductCategoryDto(
    val code: String,
    val name: String,
)
