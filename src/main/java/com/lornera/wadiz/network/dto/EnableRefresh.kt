/*
 * Wraps a single link string so it can pass through an Android Parcel. The CREATOR rebuilds it by
 * reading back the one string that writeToParcel wrote.
 */
package com.lornera.wadiz.network.dto

import android.os.Parcel
import android.os.Parcelable

data class EnableRefresh(val link : String) : Parcelable {
	 override fun describeContents(): Int {
		 return 0
	 }

	 override fun writeToParcel(dest: Parcel, flags: Int) {
		 dest.writeString(link)
	 }

	 companion object {
		 @JvmField
		 val CREATOR: Parcelable.Creator<EnableRefresh> = object : Parcelable.Creator<EnableRefresh> {
			 // The !! throws if the parcel holds null at this position.
			 override fun createFromParcel(parcel: Parcel) = EnableRefresh(parcel.readString()!!)
			 override fun newArray(size: Int): Array<EnableRefresh?> = arrayOfNulls(size)
		 }
	 }
}
