/*
 * Carries a category's code, name, image URL and optional description, turns it into a
 * CategoryItem, and passes it between Android components as a Parcelable, writing and reading
 * fields in the same order.
 */
package com.lornera.wadiz.network.dto.funding

import app.category2.CategoryItem
import android.os.Parcel
import android.os.Parcelable
import com.lornera.wadiz.network.dto.BaseCategoryDto

data class CategoryItemDto(
    override val code: String,
    override val name: String,
    override val imageUrl: String,
    val description: String?
) : BaseCategoryDto(), Parcelable {

    fun toCategoryDataModel(index: Int) : CategoryItem{
        // Index 0 becomes position 1, and the code is lowercased.
        return CategoryItem(index + 1, name, code.lowercase(), imageUrl, description)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryItemDto> {
        override fun createFromParcel(parcel: Parcel): CategoryItemDto {
            // Reads in write order; a null among the first three fields throws.
            return CategoryItemDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CategoryItemDto?> {
            return arrayOfNulls(size)
        }
    }
}
