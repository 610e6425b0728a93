/*
 * Three button layouts for a dialog, each parcelled as its constant name, which the nested creator
 * turns back into the constant with valueOf.
 */
package com.lornera.wadiz.designsystem.data.dialog

import android.os.Parcel
import android.os.Parcelable

enum class DialogButtonType: Parcelable {
    CONFIRM,
    CONFIRM_TEXT_CANCEL,
    TEXT_BTN;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    @Suppress("unused")
    class DialogButtonTypeCreator : Parcelable.Creator<DialogButtonType> {
        override fun createFromParcel(parcel: Parcel): DialogButtonType {
            // A null string fails the non-null assertion, and a name that matches no constant
            // makes valueOf throw IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DialogButtonType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogButtonType> = DialogButtonTypeCreator()
    }
}
