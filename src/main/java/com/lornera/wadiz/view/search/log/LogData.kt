/*
 * Lets three strings travel in an Android Parcel; the creator exposed as CREATOR rebuilds the
 * object by reading them back in the order writeToParcel wrote them.
 */
package com.lornera.wadiz.view.search.log

import android.os.Parcel
import android.os.Parcelable

data class LogData(val dl : String, val dt : String, val category : String) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dl)
        dest.writeString(dt)
        dest.writeString(category)
    }

    class LogDataCreator: Parcelable.Creator<LogData> {

        /**
         * Reads must follow the write order dl, dt, category; each !! throws if a null string
         * comes back from the parcel.
         */
        override fun createFromParcel(parcel: Parcel) = LogData(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(count: Int) = arrayOfNulls<LogData>(count)
    }

    companion object  {
        @JvmField
        val CREATOR: Parcelable.Creator<LogData> = LogDataCreator()
    }
}
