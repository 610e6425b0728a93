/*
 * Category list response that can travel in a Parcel. writeToParcel stores the status, the
 * message, the item count and then each item, and createFromParcel reads them back in exactly that
 * order, so a change to one side must be matched on the other.
 */
package com.lornera.wadiz.network.dto.funding

import android.os.Parcel
import android.os.Parcelable
import com.lornera.wadiz.network.dto.store.BaseStoreResponse

data class ResponseCategoryDto(
    override val status: Int,
    val message: String?,
    val data: List<CategoryItemDto>
) : BaseStoreResponse, Parcelable {
    companion object CREATOR : Parcelable.Creator<ResponseCategoryDto> {
        override fun createFromParcel(parcel: Parcel): ResponseCategoryDto {
            val status = parcel.readInt()
            val message = parcel.readString()
            // The count written before the items tells the reader how many item reads to repeat.
            val dataSize = parcel.readInt()
            val dataList = mutableListOf<CategoryItemDto>()
            repeat(dataSize) {
                dataList.add(CategoryItemDto.CREATOR.createFromParcel(parcel))
            }
            return ResponseCategoryDto(status, message, dataList)
        }

        override fun newArray(size: Int): Array<ResponseCategoryDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(message)
        parcel.writeInt(data.size)
        // Each item writes its own fields in list order, and CategoryItemDto.CREATOR reads them
        // back in that order.
        data.forEach { it.writeToParcel(parcel, flags) }
    }
}
