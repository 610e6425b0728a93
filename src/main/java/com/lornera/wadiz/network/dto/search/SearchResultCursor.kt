/*
 * Holds one field/value cursor pair and makes it Parcelable so it can be passed through Android
 * parcels.
 */
package com.lornera.wadiz.network.dto.search

import android.os.Parcel
import android.os.Parcelable

data class SearchResultCursor(
    val field: String,
    val value: String
) : Parcelable {

    /**
     * Writes field first and then value; createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(field)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SearchResultCursor> {
        /**
         * Reads the two strings in the order they were written; the !! throws if either one comes
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): SearchResultCursor {
            return SearchResultCursor(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SearchResultCursor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultCursor> = Creator()
    }

}
