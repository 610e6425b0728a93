/*
 * Holds what a dialog shows and the callbacks fired by its buttons, dismissal and cancel, and
 * flattens all of it into a Parcel. writeToParcel and DialogDataModelCreator.createFromParcel must
 * handle the fields in the same order: style, title, message, the four callbacks, then the two
 * button texts. A callback travels only if it is Java-serializable, so the receiver may end up
 * with fewer callbacks than the sender held.
 */
package com.lornera.wadiz.view.compose.designsystem.data.dialog

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.io.Serializable

data class DialogDataModel(
    val style: DialogStyle, // 다이얼로그 타입
    val title: String, // 다이얼로그 타이틀
    val message: String, // 다이얼로그 메시지
    val positiveCallback: (() -> Unit)? = null, // 다이얼로그 클릭 버튼 콜백
    val negativeCallback: (() -> Unit)? = null, // 다이얼로그 취소 버튼 콜백
    val dismissCallback: (() -> Unit)? = null, // 다이얼로그 Dismiss 콜백
    val cancelCallback: (() -> Unit)? = null, // 다이얼로그 Cancel 콜백
    val positiveButtonText: String? = null, // 확인 버튼 텍스트
    val negativeButtonText: String? = null, // 취소 버튼 텍스트
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Uses the parcelize-generated writer of DialogStyle, which is why the creator reads the
        // style back with parcelableCreator.
        style.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(message)
        // Callbacks go through Java serialization; a null callback, or one that cannot be
        // serialized, is written and read back as null.
        parcel.writeSerializable(serializableOrNull(positiveCallback))
        parcel.writeSerializable(serializableOrNull(negativeCallback))
        parcel.writeSerializable(serializableOrNull(dismissCallback))
        parcel.writeSerializable(serializableOrNull(cancelCallback))
        parcel.writeString(positiveButtonText)
        parcel.writeString(negativeButtonText)
    }

    /**
     * Tests a callback by writing it to a throwaway in-memory stream. A lambda that captures a
     * value that cannot be serialized fails here and becomes null, rather than failing later
     * inside writeSerializable.
     */
    private fun serializableOrNull(callback: (() -> Unit)?): Serializable? {
        val value = callback as? Serializable ?: return null
        return try {
            ObjectOutputStream(ByteArrayOutputStream()).use { it.writeObject(value) }
            value
        } catch (e: IOException) {
            null
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogDataModel> = DialogDataModelCreator()
    }

    class DialogDataModelCreator: Parcelable.Creator<DialogDataModel> {
        override fun createFromParcel(parcel: Parcel): DialogDataModel {
            // Title and message are always written as strings, so !! holds for parcels made by
            // writeToParcel. The unchecked casts rely on each serializable slot holding a () ->
            // Unit or null.
            return DialogDataModel(
                parcelableCreator<DialogStyle>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as (() -> Unit)?,
                parcel.readSerializable() as (() -> Unit)?,
                parcel.readSerializable() as (() -> Unit)?,
                parcel.readSerializable() as (() -> Unit)?,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DialogDataModel?> {
            return arrayOfNulls(size)
        }

    }
}
