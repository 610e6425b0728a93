/*
 * Carries a common code that can be sent through a Parcel. writeToParcel writes a presence flag,
 * the code if present, then title and res. Creator reads them back in that same order.
 */
package com.lornera.wadiz.network.dto.vo

import android.os.Parcel
import android.os.Parcelable

data class InvestCommonCode(
    override val code: Int?,
    override val title: String?, override val res: String)
    : CommonCode(code, title, res) {
    /**
     * Appends the code to res, or 0 when the code is null; res "a" with code 3 gives "a3".
     */
    override val drawableResource: String get() = res + (code ?: 0)
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val code = this.code
        // A leading 0 marks a missing code; otherwise 1 is followed by the value
        if (code == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(code)
        }
        dest.writeString(title)
        dest.writeString(res)
    }

    class Creator : Parcelable.Creator<InvestCommonCode> {
        override fun createFromParcel(parcel: Parcel) = InvestCommonCode(
            if(parcel.readInt()==0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
        )
        override fun newArray(size: Int): Array<InvestCommonCode?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks up this static field by name to rebuild instances.
         */
        @JvmField val CREATOR: Parcelable.Creator<InvestCommonCode> = Creator()
    }
}
