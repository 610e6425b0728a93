/*
 * Converts a parcelable category tree into CategoryModel objects recursively, giving each child
 * its 1-based position as ordinal and the parent's ordinal as parentOrdinal.
 */
package com.lornera.wadiz.network.dto.category

import android.os.Parcelable
import com.lornera.wadiz.model.category.CategoryModel
import kotlinx.parcelize.Parcelize

// 카테고리 정보 DTO
@Parcelize
data class CategoryInfoDTO(
    val categoryCode: String,
    val categoryName: String,
    val activeImageUrl: String?,
    val parentCategoryCode: String?,
    val children: List<CategoryInfoDTO>? = emptyList(),
) : Parcelable {
    /**
     * Recursive calls pass isFirst false, so an entry for the whole category is added only among
     * the top node's children.
     */
    fun toCategoryModel(
        isFirst: Boolean = true,
        index: Int,
        isAddTotalCategory: Boolean,
    ): CategoryModel =
        CategoryModel(
            categoryCode = categoryCode,
            categoryName = categoryName,
            imageUrl = activeImageUrl,
            parentCategoryCode = parentCategoryCode,
            children =
                children?.mapIndexed { i, item ->
                    item.toCategoryModel(isFirst = false, index = i + 1, isAddTotalCategory = isAddTotalCategory).apply {
                        // For example, the second child of a node at index 3 gets ordinal 2 and
                        // parentOrdinal 3.
                        parentOrdinal = index
                    }
                }?.toMutableList()?.also {
                    // 자식 리스트에 전체 카테고리 추가
                    if (isFirst && isAddTotalCategory) {
                        // This is skipped when children is null. It goes in at position 0 with
                        // ordinal 0, so the real children keep ordinals 1 to n, and it reuses the
                        // parent's code as its parentCategoryCode.
                        it.add(
                            0,
                            CategoryModel(
                                categoryCode = categoryCode,
                                categoryName = categoryName,
                                imageUrl = activeImageUrl,
                                parentCategoryCode = categoryCode,
                                children = null,
                                ordinal = 0,
                            ).apply {
                                parentOrdinal = index
                            },
                        )
                    }
                },
            ordinal = index,
        )
}
