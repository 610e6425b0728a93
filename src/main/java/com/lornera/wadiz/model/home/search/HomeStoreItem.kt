/*
 * A store product entry for home search results, extending HomeProjectItem with pricing,
 * satisfaction score, shipping, label and promotion data, and passed between Android components as
 * a Parcelable. Some constructor defaults are derived from earlier parameters, such as the score
 * text, the free-shipping flag, the formatted price and the detail link. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order, so a change to one must
 * be mirrored in the other.
 */
package com.lornera.wadiz.model.home.search

import android.os.Parcel
import android.os.Parcelable
import app.ext.formatInt

/**
 * Defaults are computed from earlier parameters: a shippingChargePolicy of "free" in any case
 * gives isFreeShipping true, null gives false, and id 42 gives linkUrl "/web/store/detail/42";
 * createFromParcel passes every argument, so it uses the parcelled values instead of these
 * defaults.
 */
data class HomeStoreItem(
        override val id: Long,
        override val thumbnail: String?,
        override val title: String?,
        override val makerName: String?,
        override val productType: String?,
        val signaturePrice: Int = 0,
        val satisfactionScore: Float = 0F,
        val satisfactionScoreToString: String = satisfactionScore.toString(),
        val satisfactionCount: Int? = 0,
        val shippingChargePolicy: String? = null,
        val isFreeShipping: Boolean = shippingChargePolicy?.equals("FREE", true) ?: false,
        val isWaShipping: Boolean = false,
        val productPrice: String = signaturePrice.formatInt(),
        val storeLabels: List<String>? = null,
        override val categoryName: String?,
        override val categoryCode: String?,
        override val linkUrl: String = "/web/store/detail/${id}",
        override val adCreativeId: Int?,
        override val sectionCode: String?,
        val participants: Int?,
        val discountRate : Int?,
        val salePrice : Int?,
        val sellingPrice: Int? = null,
        val promotionName: String?,
        val promotionTag: String?,
        override val makerClubIconUrl: String?,
        override val badgeUrls: List<String>? = null
): HomeProjectItem(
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
        makerClubIconUrl = makerClubIconUrl,
        badgeUrls = badgeUrls), Parcelable {

    // Declared in the body, so it stays out of equals, hashCode, copy and the parcel, and is
    // recomputed from participants when an object is created.
    val participantsDisplay: String? = participants?.formatInt()
    // A null label list gives false; labels must match exactly, including case.
    val isWaDelivery: Boolean = storeLabels?.let { it.contains("wa_delivery") } ?: false
    val isWadizOnly: Boolean = storeLabels?.let { it.contains("wadiz_only") } ?: false

    override fun describeContents(): Int {
        return 0
    }

    // Only constructor parameters are written; the three body properties are derived again when
    // Creator builds the object.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeLong(id)
        writeString(thumbnail)
        writeString(title)
        writeString(makerName)
        writeString(productType)
        writeInt(signaturePrice)
        writeFloat(satisfactionScore)
        writeString(satisfactionScoreToString)
        // Nullable ints are written as a presence flag followed by the value
        if (satisfactionCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(satisfactionCount)
        }
        writeString(shippingChargePolicy)
        // Booleans are stored as 1 or 0, and createFromParcel treats any nonzero value as true.
        writeInt(if (isFreeShipping) 1 else 0)
        writeInt(if (isWaShipping) 1 else 0)
        writeString(productPrice)
        // A null list is written so that createStringArrayList reads it back as null rather than
        // as an empty list.
        writeStringList(storeLabels)
        writeString(categoryName)
        writeString(categoryCode)
        writeString(linkUrl)
        if (adCreativeId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(adCreativeId)
        }
        writeString(sectionCode)
        if (participants == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(participants)
        }
        if (discountRate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(discountRate)
        }
        if (salePrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(salePrice)
        }
        if (sellingPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(sellingPrice)
        }
        writeString(promotionName)
        writeString(promotionTag)
        writeString(makerClubIconUrl)
        writeStringList(badgeUrls)
    }

    class Creator: Parcelable.Creator<HomeStoreItem>{
    /**
     * Arguments are positional and read in writeToParcel's order; each nullable Int reads its
     * presence flag first, then the value only when the flag is nonzero. The three !! reads fill
     * non-null String parameters, which writeToParcel always writes from non-null values.
     */
    override fun createFromParcel(parcel: Parcel): HomeStoreItem = with(parcel) {
            HomeStoreItem(
                    readLong(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt(),
                    readFloat(),
                    readString()!!,
                    if(readInt() == 0) null else readInt(),
                    readString(),
                    readInt() != 0,
                    readInt() != 0,
                    readString()!!,
                    createStringArrayList(),
                    readString(),
                    readString(),
                    readString()!!,
                    if(readInt() == 0) null else readInt(),
                    readString(),
                    if(readInt() == 0) null else readInt(),
                    if(readInt() == 0) null else readInt(),
                    if(readInt() == 0) null else readInt(),
                    if(readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    readString(),
                    createStringArrayList()
            )
        }

        /**
         * Returns an array of nulls of the requested length for the framework to fill.
         */
        override fun newArray(size: Int): Array<HomeStoreItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HomeStoreItem> = Creator()
    }
}
