/*
 * Holds a dialog's style, title, message, optional callbacks and optional button labels, and
 * flattens them into a Parcel. writeToParcel writes the style through DialogStyle's own method,
 * then the two strings, the four callbacks and the two labels. DialogDataModelCreator reads them
 * back in that same sequence. Callbacks can cross the Parcel only as Java-serialized objects, so
 * serializableOrNull screens each one before it is written.
 */
package com.lornera.wadiz.designsystem.data.dialog

import android.os.Parcel
import android.os.Parcelable
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.io.Serializable

data class DialogDataModel(
    val style: DialogStyle,
    val title: String,
    val message: String,
    val positiveCallback: (() -> Unit)? = null,
    val negativeCallback: (() -> Unit)? = null,
    val dismissCallback: (() -> Unit)? = null,
    val cancelCallback: (() -> Unit)? = null,
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The style is written inline with no class name, so the creator must read it with
        // DialogStyle.CREATOR directly.
        style.writeToParcel(dest, flags)
        dest.writeString(title)
        dest.writeString(message)
        // A null callback, or one that cannot be serialized, is written and read back as null.
        dest.writeSerializable(serializableOrNull(positiveCallback))
        dest.writeSerializable(serializableOrNull(negativeCallback))
        dest.writeSerializable(serializableOrNull(dismissCallback))
        dest.writeSerializable(serializableOrNull(cancelCallback))
        dest.writeString(positiveButtonText)
        dest.writeString(negativeButtonText)
    }

    private fun serializableOrNull(callback: (() -> Unit)?): Serializable? {
        // A callback whose class does not implement Serializable is dropped here without any
        // attempt to write it.
        val value = callback as? Serializable ?: return null
        return try {
            // Writes into a discarded in-memory buffer only as a test: state held by the callback
            // that cannot be serialized raises NotSerializableException, an IOException, before
            // the real Parcel write.
            ObjectOutputStream(ByteArrayOutputStream()).use { it.writeObject(value) }
            value
        } catch (e: IOException) {
            null
        }
    }

    @Suppress("unused")
    class DialogDataModelCreator : Parcelable.Creator<DialogDataModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): DialogDataModel {
            // Reads follow the order used by writeToParcel exactly, so changing one order without
            // the other misaligns every later read. The title and message must not be null.
            return DialogDataModel(
                DialogStyle.CREATOR.createFromParcel(source),
                source.readString()!!,
                source.readString()!!,
                source.readSerializable() as (() -> Unit)?,
                source.readSerializable() as (() -> Unit)?,
                source.readSerializable() as (() -> Unit)?,
                source.readSerializable() as (() -> Unit)?,
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<DialogDataModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogDataModel> = DialogDataModelCreator()
    }
}
