/*
 * Parcels a dialog button layout choice as its constant name and restores it by that name through
 * DialogButtonTypeCreator.
 */
package com.lornera.wadiz.view.compose.designsystem.data.dialog

import android.os.Parcel
import android.os.Parcelable

enum class DialogButtonType: Parcelable {
    CONFIRM,
    CONFIRM_TEXT_CANCEL,
    TEXT_BTN,
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes one string per value, which is all createFromParcel reads.
        parcel.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogButtonType> = DialogButtonTypeCreator()
    }

    class DialogButtonTypeCreator: Parcelable.Creator<DialogButtonType> {
        override fun createFromParcel(parcel: Parcel): DialogButtonType {
            // An unknown name makes valueOf throw IllegalArgumentException, and a null string
            // fails at !!.
            return DialogButtonType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DialogButtonType?> {
            return arrayOfNulls(size)
        }

    }

}
