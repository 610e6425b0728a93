/*
 * Pairs a common-code label with its value so it can be passed through Android Parcels.
 * writeToParcel writes the label and then the value. The Parcel constructor reads them back in the
 * same order and turns a null string into an empty one.
 */
package com.lornera.wadiz.model.startup

import android.os.Parcel
import android.os.Parcelable

data class StartupBaseCommonCodeModel(
    val label:String,
    val value:String,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<StartupBaseCommonCodeModel> {
        override fun createFromParcel(parcel: Parcel): StartupBaseCommonCodeModel {
            return StartupBaseCommonCodeModel(parcel)
        }

        override fun newArray(size: Int): Array<StartupBaseCommonCodeModel?> {
            return arrayOfNulls(size)
        }
    }

}
