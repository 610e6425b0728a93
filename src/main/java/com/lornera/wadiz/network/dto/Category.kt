/*
 * Describes a category by code, name and sub-code; name defaults to empty, the others to null.
 */
package com.lornera.wadiz.network.dto

data class Category(
    val code: String? = null,
    val name: String? = "",
    val subCode: String? = null
)
