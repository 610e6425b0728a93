/*
 * Describes a store category: the shared code, name and image URL fields plus an optional
 * description.
 */
package com.lornera.wadiz.network.dto.store

import com.lornera.wadiz.network.dto.BaseCategoryDto

data class StoreCategoryDto(
    override val code: String,
    override val name: String,
    override val imageUrl: String,
    val description: String?
) : BaseCategoryDto()
