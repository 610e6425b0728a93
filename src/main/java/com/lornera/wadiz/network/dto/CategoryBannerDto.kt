/*
 * Holds a category banner's collection fields and turns them into a CategoryItem.
 */
package com.lornera.wadiz.network.dto

import app.category2.CategoryItem

data class CategoryBannerDto(
    val collectionNo: Int,
    val keyword: String,
    val title: String,
    val photoUrl1: String?,
    val photoUrl2: String?,
    val isUsed: Boolean
) {
    /**
     * Fills the item from the title, the second photo URL and the keyword as description, with
     * fixed 1 and "-1" in the other positional arguments.
     */
    fun toCategoryDataModel() = CategoryItem(
        1,
        title,
        "-1",
        photoUrl2,
        description = keyword
    )
}
