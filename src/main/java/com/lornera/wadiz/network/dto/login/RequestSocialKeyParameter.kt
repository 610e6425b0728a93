/*
 * Carries an access token plus an optional refresh token and provider type through an Android
 * Parcel; writeToParcel and Creator.createFromParcel must keep the same field order.
 */
package com.lornera.wadiz.network.dto.login

import android.os.Parcel
import android.os.Parcelable

data class RequestSocialKeyParameter(val accessToken: String, val refreshToken: String?, val providerType: String?) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes accessToken, refreshToken, providerType in that order, which createFromParcel reads
     * back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeString(refreshToken)
        dest.writeString(providerType)
    }

    class Creator : Parcelable.Creator<RequestSocialKeyParameter>{
        override fun createFromParcel(parcel: Parcel): RequestSocialKeyParameter {
            // The !! throws if the first string read is null, while the other two may stay null.
            return RequestSocialKeyParameter(parcel.readString()!!, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RequestSocialKeyParameter?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<RequestSocialKeyParameter> = Creator()
    }
}
