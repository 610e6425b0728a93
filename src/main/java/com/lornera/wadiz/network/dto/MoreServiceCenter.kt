/*
 * Wraps one MoreServiceCenterInfo and parcels it by delegating straight to it. The stream
 * therefore holds only that info's four strings, with no marker of its own.
 */
package com.lornera.wadiz.network.dto

import android.os.Parcel
import android.os.Parcelable

data class MoreServiceCenter(
    val funding: MoreServiceCenterInfo,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        funding.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MoreServiceCenter> {
        override fun createFromParcel(parcel: Parcel): MoreServiceCenter = MoreServiceCenter(
            funding = MoreServiceCenterInfo.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<MoreServiceCenter?> = arrayOfNulls(size)
    }
}
