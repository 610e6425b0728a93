/*
 * Carries one address search result and writes it to a Parcel, or reads it back, as four strings
 * in field order.
 */
package com.lornera.wadiz.model.address

import android.os.Parcel
import android.os.Parcelable

data class SearchAddressModel
    (
    val postcode: String = "", //우편번호
    val zonecode: String = "",
    val address: String = "", //도로명 주소
    val jibunAddress: String, // 지번주소
) : Parcelable {
    // Missing values are read back as empty strings
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
    )

    // This order must match the Parcel constructor, which reads the same four strings back by
    // position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postcode)
        parcel.writeString(zonecode)
        parcel.writeString(address)
        parcel.writeString(jibunAddress)
    }

    override fun describeContents(): Int = 0

    // Android finds this object by the CREATOR name when it rebuilds instances from a Parcel.
    companion object CREATOR : Parcelable.Creator<SearchAddressModel> {
        override fun createFromParcel(parcel: Parcel): SearchAddressModel = SearchAddressModel(parcel)

        override fun newArray(size: Int): Array<SearchAddressModel?> = arrayOfNulls(size)
    }
}
