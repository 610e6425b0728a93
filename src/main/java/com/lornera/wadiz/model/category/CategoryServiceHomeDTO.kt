/*
 * Parcelable wrapper around a list of CategoryInfoServiceHomeDTO plus a message and an optional
 * status. writeToParcel writes the list size, each element, the message and a flagged status, and
 * createFromParcel reads them back in that exact order.
 */
package com.lornera.wadiz.model.category

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class CategoryServiceHomeDTO(
    val data: List<CategoryInfoServiceHomeDTO>,
    val message: String? = "",
    val status: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            data.apply {
                writeInt(size)
                for (childDto in this) {
                    // Inside apply, this is the list, so this@with names the Parcel.
                    childDto.writeToParcel(this@with, flags)
                }
            }
            writeString(message)
            // A 1 flag followed by the value marks a present status; a lone 0 marks null.
            status?.let {
                writeInt(1)
                writeInt(status)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryServiceHomeDTO> = object : Parcelable.Creator<CategoryServiceHomeDTO> {
            override fun createFromParcel(parcel: Parcel): CategoryServiceHomeDTO =
                with(parcel) {
                    CategoryServiceHomeDTO(
                        data = ArrayList<CategoryInfoServiceHomeDTO>().apply {
                            repeat(readInt()) { add(CategoryInfoServiceHomeDTO.CREATOR.createFromParcel(parcel)) }
                        },
                        message = readString(),
                        status = if (readInt() == 0) null else readInt()
                    )
                }

            override fun newArray(size: Int): Array<CategoryServiceHomeDTO?> = arrayOfNulls(size)
        }
    }
}
