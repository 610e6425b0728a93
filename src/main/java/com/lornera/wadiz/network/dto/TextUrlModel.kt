/*
 * Text piece with a line-break flag and a link, packed into a Parcel by hand. The fields are
 * written and read in the same order: text, newLine, link.
 */
package com.lornera.wadiz.network.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TextUrlModel(
    val text: String,
    val newLine: Boolean,
    val link: String
) : Parcelable {
    /**
     * Reads in writeToParcel's order; a null string fails at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // Stored as 1 or 0; reading treats any nonzero value as true.
        parcel.writeInt(if (newLine) 1 else 0)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextUrlModel> {
        override fun createFromParcel(parcel: Parcel): TextUrlModel {
            return TextUrlModel(parcel)
        }

        override fun newArray(size: Int): Array<TextUrlModel?> {
            return arrayOfNulls(size)
        }
    }
}
