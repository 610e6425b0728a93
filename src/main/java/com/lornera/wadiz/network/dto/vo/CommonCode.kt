/*
 * Holds a code with title, drawable name prefix, collection name and thumbnail, and is Parcelable.
 * writeToParcel and Creator.createFromParcel must keep the same field order: presence flag and
 * code, then title, res, collectionName, thumbnailUrl.
 */
package com.lornera.wadiz.network.dto.vo

import android.os.Parcel
import android.os.Parcelable

open class CommonCode (
    open val code: Int? = null,
    open val title: String? = null,
    open val res:String = "img_reward_category_thumb_",
    val collectionName: String? = null,
    val thumbnailUrl:String? = null
) :Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonCode> = Creator()
    }

    class Creator : Parcelable.Creator<CommonCode> {
        override fun createFromParcel(parcel: Parcel): CommonCode {
            return CommonCode(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommonCode?> {
            return arrayOfNulls(size)
        }
    }
    
    open val drawableResource :String
    get() {
        return res
    }
    
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // a presence flag precedes the code when it is set
        val code = this.code
        if (code == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(code)
        }
        dest.writeString(title)
        dest.writeString(res)
        dest.writeString(collectionName)
        dest.writeString(thumbnailUrl)
    }
    
    override fun describeContents() = 0
}
