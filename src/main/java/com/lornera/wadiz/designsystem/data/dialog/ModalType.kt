/*
 * Four modal kinds, each parcelled by its constant name and mapped back with valueOf, so renaming
 * a constant stops parcels written under the old name from reading.
 */
package com.lornera.wadiz.designsystem.data.dialog

import android.os.Parcel
import android.os.Parcelable

enum class ModalType : Parcelable {
    CONFIRM,
    INFO,
    TEXT_BTN,
    CUSTOM_MESSAGE_BOX;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    @Suppress("unused")
    class ModalTypeCreator : Parcelable.Creator<ModalType> {
        override fun createFromParcel(parcel: Parcel): ModalType {
            // Throws if the string is null or names no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ModalType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModalType> = ModalTypeCreator()
    }
}
