/*
 * Names the dialog UI variants and parcels each as its constant name, which ModalTypeCreator reads
 * back through valueOf.
 */
package com.lornera.wadiz.view.compose.designsystem.data.dialog

import android.os.Parcel
import android.os.Parcelable

enum class ModalType: Parcelable {
    CONFIRM,
    INFO,
    TEXT_BTN,
    CUSTOM_MESSAGE_BOX,
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModalType> = ModalTypeCreator()
    }

    class ModalTypeCreator: Parcelable.Creator<ModalType> {
        override fun createFromParcel(parcel: Parcel): ModalType {
            // An unknown name makes valueOf throw IllegalArgumentException, and a null string
            // fails at !!, so both sides must share the same constant names.
            return ModalType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ModalType?> {
            return arrayOfNulls(size)
        }
    }
}
