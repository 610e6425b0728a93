/*
 * Parcelable DTO for a category tree, with a conversion into CategoryServiceHomeModel.
 * toCategoryServiceHomeModel walks the children recursively, numbering them and adding a '전체'
 * entry at the top level only. writeToParcel and CREATOR.createFromParcel must handle the fields
 * in the same order. Nested children are written inline by recursion, so the whole tree travels in
 * one parcel.
 */
package com.lornera.wadiz.model.category

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class CategoryInfoServiceHomeDTO(
    val categoryCode: String,
    val categoryName: String,
    val activeImageUrl: String?,
    val inactiveImageUrl: String?,
    val parentCategoryCode: String?,
    val children: List<CategoryInfoServiceHomeDTO>?,
    val isLabel: Boolean,
) : Parcelable {
    /**
     * Recursive calls pass isFirst = false, so only the root call can prepend '전체'. Example: a
     * non-label root with children [A, B] yields ['전체', A with listIndex 1, B with listIndex 2].
     * Null children give an empty list and no '전체' entry.
     */
    fun toCategoryServiceHomeModel(isFirst: Boolean = true): CategoryServiceHomeModel =
        CategoryServiceHomeModel(
            categoryCode = categoryCode,
            categoryName = categoryName,
            activeImageUrl = activeImageUrl,
            inactiveImageUrl = inactiveImageUrl,
            parentCategoryCode = parentCategoryCode,
            children = children?.mapIndexed { idx, it ->
                it.toCategoryServiceHomeModel(isFirst = false).apply { listIndex = idx + 1 }
            }?.toMutableList()?.apply {
                // 최상위 카테고리에는 '전체' 항목을 맨 앞에 추가
                if (isFirst && !isLabel) {
                    // The '전체' entry carries the parent's own categoryCode and parentCategoryCode,
                    // with empty image URLs and no children.
                    add(
                        0, CategoryServiceHomeModel(
                            categoryCode = categoryCode,
                            categoryName = "전체",
                            activeImageUrl = "",
                            inactiveImageUrl = "",
                            parentCategoryCode = parentCategoryCode,
                            children = null,
                            isLabel = isLabel
                        )
                    )
                }
            } ?: emptyList(),
            isLabel = isLabel
        )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(categoryCode)
            writeString(categoryName)
            writeString(activeImageUrl)
            writeString(inactiveImageUrl)
            writeString(parentCategoryCode)
            // A 0/1 flag comes before the size and the elements, so a null list is restored as
            // null rather than as an empty list.
            val list = children
            if (list == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(list.size)
                for (childrenDTO in list) {
                    childrenDTO.writeToParcel(this, flags)
                }
            }
            writeInt(if (isLabel) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryInfoServiceHomeDTO> = object : Parcelable.Creator<CategoryInfoServiceHomeDTO> {
            // readString()!! on code and name throws if the parcel holds null at those positions.
            override fun createFromParcel(parcel: Parcel): CategoryInfoServiceHomeDTO =
                with(parcel) {
                    CategoryInfoServiceHomeDTO(
                        categoryCode = readString()!!,
                        categoryName = readString()!!,
                        activeImageUrl = readString(),
                        inactiveImageUrl = readString(),
                        parentCategoryCode = readString(),
                        children = if (readInt() == 0) null else ArrayList<CategoryInfoServiceHomeDTO>().apply {
                            // The recursive call reads each child's fields inline from the same
                            // parcel, mirroring the recursive writeToParcel.
                            repeat(readInt()) {
                                add(createFromParcel(parcel))
                            }
                        },
                        isLabel = readInt() != 0
                    )
                }

            override fun newArray(size: Int): Array<CategoryInfoServiceHomeDTO?> = arrayOfNulls(size)
        }
    }
}
