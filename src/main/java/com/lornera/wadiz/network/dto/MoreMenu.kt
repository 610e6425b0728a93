/*
 * Carries one entry of a menu list and moves it through an Android Parcel field by field.
 * writeToParcel writes each nullable object field behind a 0/1 presence marker and each list as a
 * marker, a count and then its items. CREATOR.createFromParcel reads the same values back in the
 * same order. Nested types write and read their own fields, so the stream stays aligned only if
 * each of them reads exactly what it wrote.
 */
package com.lornera.wadiz.network.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.network.dto.vo.AnalyticsInfo

/**
 * Defaults such as isBold = false and contact = "" apply only when the object is built in code. An
 * instance rebuilt from a parcel takes whatever was read, so those fields can come back null.
 */
data class MoreMenu(
    val type: Int,
    val title: String,
    val isBold: Boolean? = false,
    var link: String? = null,
    val contact: String? = "",
    val subMenus: List<MoreSubMenu>? = null,
    val analyticsInfo: AnalyticsInfo? = null,
    val badge: MoreBadge? = null,
    val serviceCenter: MoreServiceCenter? = null,
    val contactMenus: List<MoreContactMenu>? = null
) : Parcelable {
    /**
     * Falls back to an empty TraceModel when analyticsInfo is null, so callers always get a
     * non-null model.
     */
    fun toTraceModel(): TraceModel {
        return analyticsInfo?.toTraceModel() ?: TraceModel()
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here must match the order of reads in createFromParcel. A new field
     * needs its write and its read at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(title)
        // A nullable Boolean takes two ints: the presence marker, then the value. For example,
        // true writes 1,1 and null writes only 0.
        when (isBold) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if (isBold) 1 else 0)
            }
        }
        // writeString accepts null and readString returns it, so these strings need no marker.
        dest.writeString(link)
        dest.writeString(contact)
        when (subMenus) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // The size goes before the items so the reader knows how many to read. An empty
                // list writes 1,0, which stays distinct from null, which writes 0.
                dest.writeInt(subMenus.size)
                for (subMenu in subMenus) subMenu.writeToParcel(dest, flags)
            }
        }
        when (analyticsInfo) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                analyticsInfo.writeToParcel(dest, flags)
            }
        }
        when (badge) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                badge.writeToParcel(dest, flags)
            }
        }
        when (serviceCenter) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                serviceCenter.writeToParcel(dest, flags)
            }
        }
        when (contactMenus) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(contactMenus.size)
                for (contactMenu in contactMenus) contactMenu.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Android looks for a companion named CREATOR to rebuild the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<MoreMenu> {
        override fun createFromParcel(parcel: Parcel): MoreMenu = MoreMenu(
            type = parcel.readInt(),
            title = parcel.readString()!!,
            isBold = when (parcel.readInt()) {
                // A 0 marker means no value int follows, because the writer skipped it. Any other
                // marker reads the value, and a nonzero value becomes true.
                0 -> null
                else -> parcel.readInt() != 0
            },
            link = parcel.readString(),
            contact = parcel.readString(),
            subMenus = when (parcel.readInt()) {
                0 -> null
                else -> mutableListOf<MoreSubMenu>().apply {
                    // The count is read after the marker, matching the writer's marker, size,
                    // items order. A count of 0 gives an empty list, not null.
                    val iterLength = parcel.readInt()
                    var iterIndex = 0
                    while (iterIndex != iterLength) {
                        add(parcelableCreator<MoreSubMenu>().createFromParcel(parcel))
                        iterIndex++
                    }
                }
            },
            analyticsInfo = when (parcel.readInt()) {
                0 -> null
                else -> parcelableCreator<AnalyticsInfo>().createFromParcel(parcel)
            },
            badge = when (parcel.readInt()) {
                0 -> null
                else -> parcelableCreator<MoreBadge>().createFromParcel(parcel)
            },
            serviceCenter = when (parcel.readInt()) {
                // MoreServiceCenter's companion is CREATOR, so createFromParcel is called on the
                // class name itself.
                0 -> null
                else -> MoreServiceCenter.createFromParcel(parcel)
            },
            contactMenus = when (parcel.readInt()) {
                0 -> null
                else -> mutableListOf<MoreContactMenu>().apply {
                    val iterLength = parcel.readInt()
                    var iterIndex = 0
                    while (iterIndex != iterLength) {
                        add(parcelableCreator<MoreContactMenu>().createFromParcel(parcel))
                        iterIndex++
                    }
                }
            }
        )

        /**
         * Allocates a null-filled array for code that unparcels MoreMenu arrays.
         */
        override fun newArray(size: Int): Array<MoreMenu?> = arrayOfNulls(size)
    }
}
