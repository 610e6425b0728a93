/*
 * Models a home-screen project card that also carries a participant count, its display text and an
 * open date, and lets it pass between Android components as a Parcel. Shared card fields go up to
 * HomeProjectItem, while participants, participation and openDate stay here. writeToParcel and
 * createFromParcel must handle the fields in the same order, because a Parcel holds values by
 * position and not by name.
 */
package com.lornera.wadiz.model.home.search

import android.os.Parcel
import android.os.Parcelable
import app.deeplink.InputFormatter

/**
 * participants is private and is not passed to the superclass, so only this class and its parcel
 * code read it.
 */
data class HomeFundingSoonItem(
    override val id: Long,
    private val participants: Int,
    // Falls back to the formatted participant count
    val participation: String = InputFormatter.formatInt(participants),
    override val remainingDay: Int? = null,
    override val thumbnail: String?,
    override val title: String?,
    override val makerName: String?,
    override val productType: String?,
    override val categoryName: String?,
    override val categoryCode: String?,
    override val linkUrl: String?,
    override val adCreativeId: Int?,
    override val sectionCode: String?,
    val openDate: String?,
    override val makerClubIconUrl: String?,
    override val badgeUrls: List<String>? = null
) : HomeProjectItem(
    id,
    thumbnail,
    title,
    makerName,
    productType,
    categoryName,
    categoryCode,
    linkUrl,
    adCreativeId,
    sectionCode,
    remainingDay,
    makerClubIconUrl,
    badgeUrls
) {

    companion object CREATOR : Parcelable.Creator<HomeFundingSoonItem> {
        /**
         * Reads values in the exact order writeToParcel wrote them, and reordering either side
         * shifts every later field. For each nullable Int, a 0 flag yields null, and the value is
         * read only when the flag is non-zero. participation is always written from a non-null
         * String.
         */
        override fun createFromParcel(parcel: Parcel): HomeFundingSoonItem {
            return HomeFundingSoonItem(
                parcel.readLong(),
                participants = parcel.readInt(),
                participation = parcel.readString()!!,
                remainingDay = if (parcel.readInt() == 0) null else parcel.readInt(),
                thumbnail = parcel.readString(),
                title = parcel.readString(),
                makerName = parcel.readString(),
                productType = parcel.readString(),
                categoryName = parcel.readString(),
                categoryCode = parcel.readString(),
                linkUrl = parcel.readString(),
                adCreativeId = if (parcel.readInt() == 0) null else parcel.readInt(),
                sectionCode = parcel.readString(),
                openDate = parcel.readString(),
                makerClubIconUrl = parcel.readString(),
                badgeUrls = parcel.createStringArrayList()
            )
        }

        /**
         * Gives the framework an array of the requested size, filled with nulls.
         */
        override fun newArray(size: Int): Array<HomeFundingSoonItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(participants)
        dest.writeString(participation)
        // remainingDay = 5 writes 1 then 5, while null writes only 0, which matches the reader's
        // flag check.
        if (remainingDay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(remainingDay)
        }
        dest.writeString(thumbnail)
        dest.writeString(title)
        dest.writeString(makerName)
        dest.writeString(productType)
        dest.writeString(categoryName)
        dest.writeString(categoryCode)
        dest.writeString(linkUrl)
        if (adCreativeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(adCreativeId)
        }
        dest.writeString(sectionCode)
        dest.writeString(openDate)
        dest.writeString(makerClubIconUrl)
        // A null list is written as a marker that createStringArrayList turns back into null.
        dest.writeStringList(badgeUrls)
    }
}
