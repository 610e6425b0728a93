/*
 * Badge settings made Parcelable by hand, so writeToParcel and Creator must handle the same seven
 * fields in the same order; otherwise the values shift when the object is unparcelled.
 */
package com.lornera.wadiz.network.remoteconfig

import android.os.Parcel
import android.os.Parcelable

data class BadgeConfigDto(
    val show: Boolean,
    val color: String?,
    val expired: Long = 0,
    val lnbTitle: String?,
    val title: String?,
    val lnbSubtitle: String?,
    val url: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is stored as an Int, 1 for true, and createFromParcel reads any non-zero
        // value as true.
        dest.writeInt(if (show) 1 else 0)
        dest.writeString(color)
        dest.writeLong(expired)
        dest.writeString(lnbTitle)
        dest.writeString(title)
        dest.writeString(lnbSubtitle)
        dest.writeString(url)
    }

    class Creator : Parcelable.Creator<BadgeConfigDto> {
        /**
         * Reads fields in exactly the write order: an int, a string, a long, then four strings.
         */
        override fun createFromParcel(parcel: Parcel) = BadgeConfigDto(
            show = parcel.readInt() != 0,
            color = parcel.readString(),
            expired = parcel.readLong(),
            lnbTitle = parcel.readString(),
            title = parcel.readString(),
            lnbSubtitle = parcel.readString(),
            url = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<BadgeConfigDto>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when it
         * unparcels the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeConfigDto> = Creator()
    }
}
