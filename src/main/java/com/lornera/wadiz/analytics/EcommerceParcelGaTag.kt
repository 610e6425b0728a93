/*
 * A product-click GaTag that can cross a Parcel. Writing stores only the int 1; reading consumes
 * that int and returns a new instance whose category and action come again from EcommerceGaTag's
 * init block.
 */
package com.lornera.wadiz.analytics

import android.os.Parcel
import android.os.Parcelable

open class EcommerceParcelGaTag : EcommerceGaTag(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    class Creator : Parcelable.Creator<EcommerceParcelGaTag> {
        override fun createFromParcel(parcel: Parcel): EcommerceParcelGaTag {
            parcel.readInt()
            return EcommerceParcelGaTag()
        }

        override fun newArray(size: Int): Array<EcommerceParcelGaTag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EcommerceParcelGaTag> = Creator()
    }
}
