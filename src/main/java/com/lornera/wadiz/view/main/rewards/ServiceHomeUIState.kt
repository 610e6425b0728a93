/*
 * Five screen states, made Parcelable by hand: each value is written as its name and read back
 * through valueOf.
 */
package com.lornera.wadiz.view.main.rewards

import android.os.Parcel
import android.os.Parcelable

enum class ServiceHomeUIState : Parcelable {
    INIT_SKELETON, PROJECT_SKELETON, SERVER_ERROR, ALL_DATA_LOADED, EMPTY_DATA;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ServiceHomeUIState> {
        override fun createFromParcel(parcel: Parcel): ServiceHomeUIState {
            // Renaming a constant makes previously parcelled names fail in valueOf. A null string
            // fails at the !! check.
            return ServiceHomeUIState.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ServiceHomeUIState?> {
            return arrayOfNulls(size)
        }
    }
}
