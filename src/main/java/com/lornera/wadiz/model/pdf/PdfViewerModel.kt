/*
 * Carries a file reference, file name, attachment id, extension and file type between Android
 * components as a Parcelable. The secondary constructor reads the five strings back in the same
 * order that writeToParcel writes them.
 */
package com.lornera.wadiz.model.pdf

import android.os.Parcel
import android.os.Parcelable

data class PdfViewerModel(
    val file: String,
    val fileName: String,
    val encAttachFileId: String,
    val extension: String? = "pdf",
    val fileType: String? = "ATTACH",
) : Parcelable {

    /**
     * A null string becomes "" for the first three fields. Extension and fileType stay null
     * instead of taking their "pdf" and "ATTACH" defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString()
    )

    /**
     * This order must match the Parcel constructor, or fields are swapped on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(file)
        parcel.writeString(fileName)
        parcel.writeString(encAttachFileId)
        parcel.writeString(extension)
        parcel.writeString(fileType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PdfViewerModel> {
        override fun createFromParcel(parcel: Parcel): PdfViewerModel {
            return PdfViewerModel(parcel)
        }

        override fun newArray(size: Int): Array<PdfViewerModel?> {
            return arrayOfNulls(size)
        }
    }
}
