/*
 * Holds service-center contact details and parcels them as four strings, read back in the same
 * order.
 */
package com.lornera.wadiz.network.dto

import android.os.Parcel
import android.os.Parcelable

data class MoreServiceCenterInfo(
    val title: String,
    val tel: String,
    val email: String?,
    val url: String? = "https://helpcenter.example/hc/ko/requests/new",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(tel)
        dest.writeString(email)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<MoreServiceCenterInfo> {
        /**
         * Each string read is passed straight to the constructor, so the url default never applies
         * here and a null url stays null. Title and tel are asserted non-null, so null values
         * there throw.
         */
        override fun createFromParcel(parcel: Parcel): MoreServiceCenterInfo = MoreServiceCenterInfo(
            title = parcel.readString()!!,
            tel = parcel.readString()!!,
            email = parcel.readString(),
            url = parcel.readString(),
        )

        override fun newArray(size: Int): Array<MoreServiceCenterInfo?> = arrayOfNulls(size)
    }
}
