/*
 * Groups a modal type, a confirm flag and a button layout. Each part is parcelled in turn as the
 * ModalType name, an int and the DialogButtonType name. DialogStyleCreator must read them back in
 * that same order.
 */
package com.lornera.wadiz.designsystem.data.dialog

import android.os.Parcel
import android.os.Parcelable

data class DialogStyle(
    val modalType: ModalType,
    val confirmType: Boolean = true,
    val buttonType: DialogButtonType = DialogButtonType.CONFIRM
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        modalType.writeToParcel(dest, flags)
        // The Parcel stores the Boolean as an int: true becomes 1 and false becomes 0.
        dest.writeInt((if (confirmType) 1 else 0))
        buttonType.writeToParcel(dest, flags)
    }

    @Suppress("unused")
    class DialogStyleCreator : Parcelable.Creator<DialogStyle> {
        override fun createFromParcel(source: Parcel): DialogStyle {
            return DialogStyle(
                ModalType.CREATOR.createFromParcel(source),
                source.readInt() != 0,
                DialogButtonType.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<DialogStyle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogStyle> = DialogStyleCreator()
    }
}
