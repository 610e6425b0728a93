/*
 * Holds one banner record, with a default for every field so it can be built from partial data,
 * and lets it pass between Android components either as Serializable or through a Parcel. The
 * Parcel constructor reads fields in the same order and types that writeToParcel writes them, and
 * CREATOR rebuilds instances through that constructor, so the two lists must always change
 * together.
 */
package com.lornera.wadiz.network.dto.vo

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class BannerInfo(
    val bannerSeq: Int = 0,
    val targetId: String? = null,
    val bannerType: String? = null,
    val sectionCode: String? = null,
    val linkUrl: String? = null,
    val photoId: Int = 0,
    val photoUrl: String? = null,
    val title: String? = null,
    val description: String? = null,
    val periodStartDate: String? = null,
    val periodEndDate: String? = null,
    val orderNo: Int = 0,
    val regUserId: Int = 0,
    val regDate: Long = 0,
    val updateUserId: Int = 0,
    val updateDate: Long? = 0,
    val viewYn: String? = null,
    val delYn: String? = null,
    val campaignType: String? = null,
    val buttonText: String? = null,
    val sectionName: String? = null,
    val regNickName: String? = null,
    private val wInvestWebCardInfo: String? = null,
    private val wRewardWebCardInfo: String? = null,
    // 영구 손실 가능성
    val lossPossibleInfo: String? = "")
    : Serializable
                                                , Parcelable{
    // Reads are positional: inserting or reordering a field on only one side shifts every later
    // value into the wrong parameter.
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readLong(),
        source.readInt(),
        source.readLong(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    // Only an exact match on sectionCode "IB1" gives true; a null or any other code gives false.
    fun isShowInvestWaring(): Boolean {
        return sectionCode == "IB1"
    }

    // Zero means none of the parceled fields carries a file descriptor.
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(bannerSeq)
        writeString(targetId)
        writeString(bannerType)
        writeString(sectionCode)
        writeString(linkUrl)
        writeInt(photoId)
        writeString(photoUrl)
        writeString(title)
        writeString(description)
        writeString(periodStartDate)
        writeString(periodEndDate)
        writeInt(orderNo)
        writeInt(regUserId)
        writeLong(regDate)
        writeInt(updateUserId)
        // A null updateDate is written as 0, so after a round trip it comes back as 0 instead of
        // null.
        writeLong(updateDate ?: 0)
        writeString(viewYn)
        writeString(delYn)
        writeString(campaignType)
        writeString(buttonText)
        writeString(sectionName)
        writeString(regNickName)
        // The private web card fields are still parceled, so they survive the round trip even
        // though callers cannot read them.
        writeString(wInvestWebCardInfo)
        writeString(wRewardWebCardInfo)
        writeString(lossPossibleInfo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerInfo> = object : Parcelable.Creator<BannerInfo> {
            override fun createFromParcel(source: Parcel): BannerInfo = BannerInfo(source)
            // The array holds only nulls, and the caller fills it.
            override fun newArray(size: Int): Array<BannerInfo?> = arrayOfNulls(size)
        }
    }

}
